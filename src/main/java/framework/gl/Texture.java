/*
 * The constructor loads at once, so the game's GL must already be set. load asks GL for a new id,
 * decodes the asset, uploads it with linear filtering and keeps the pixel size that TextureRegion
 * divides by.
 */
package framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import framework.impl.GLGame;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image from the assets, uploaded to the current GL context.
 */
public class Texture {
	GLGame game;
	String fileName;
	int textureId;
	public int width;
	public int height;

	public Texture(GLGame game, String fileName) {
		this.game = game;
		this.fileName = fileName;
		load();
	}

	private void load() {
		GL10 gl = game.getGLGraphics().getGL();
		int[] textureIds = new int[1];
		gl.glGenTextures(1, textureIds, 0);
		textureId = textureIds[0];

		try (InputStream in = game.getAssets().open(fileName)) {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
			gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
			// Unbinds so later texture calls leave this one alone.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			// The pixels are in GL now; the size is read before the bitmap is freed.
			bitmap.recycle();
		} catch (IOException e) {
			// Rethrown unchecked and naming the file, so callers need no throws clause.
			throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
		}
	}

	/**
	 * Uploads the image again, for a new GL context: the old one's textures are gone.
	 */
	public void reload() {
		load();
	}

	public void bind() {
		game.getGLGraphics().getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
	}
}
