/*
 * Loads asset sounds into one SoundPool, which every AndroidSound it returns plays from by id.
 */
package framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import framework.Audio;
import framework.Sound;

import java.io.IOException;

public class AndroidAudio implements Audio {
	private final AssetManager assets;
	private final SoundPool soundPool;

	AndroidAudio(Activity activity) {
		assets = activity.getAssets();
		// Up to 20 sounds can play at once.
		soundPool = new SoundPool.Builder().setMaxStreams(20).build();
	}

	@Override
	public Sound newSound(String fileName) {
		try (AssetFileDescriptor descriptor = assets.openFd(fileName)) {
			return new AndroidSound(soundPool, soundPool.load(descriptor, 1));
		} catch (IOException e) {
			// A missing asset is rethrown unchecked with its name.
			throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
		}
	}
}
