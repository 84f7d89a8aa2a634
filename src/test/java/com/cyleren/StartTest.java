/*
 * Starts the game through GameDriver under Robolectric and checks the resulting static state:
 * startup loads settings and assets and shows startMenuScreen, and Animation frame selection
 * follows its mode.
 */
package com.cyleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import framework.gl.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startLoadsSettingsAndAssetsAndShowsTheTitle() {
		// Preset to a small value so the assertion can see startup overwrite it with the heap
		// limit in megabytes.
		Settings.maxMemory = 16;
		GameDriver driver = GameDriver.start();

		assertEquals((int) (Runtime.getRuntime().maxMemory() / (1024 * 1024)), Settings.maxMemory);
		assertEquals(1024, Assets.startBackgroundTexture.width);
		assertEquals(1024, Assets.fontTemplate.width);
		assertNotNull(Assets.shot);
		assertNotNull(Assets.presente[9]);
		assertTrue(driver.screen() instanceof startMenuScreen);
	}

	@Test
	public void animationsLoopInModeZeroAndHoldTheLastFrameOtherwise() {
		GameDriver.start();
		Animation animation = new Animation(0.1f, Assets.aidRegion, Assets.bulletRegion, Assets.pauseRegion);
		// At 0.45 seconds and 0.1 seconds per frame, frame index 4; mode 0 wraps 4 mod 3 to 1,
		// bulletRegion, while mode 1 holds the last frame, pauseRegion.
		assertSame(Assets.bulletRegion, animation.getKeyFrame(0.45f, 0));
		assertSame(Assets.pauseRegion, animation.getKeyFrame(0.45f, 1));
	}
}
