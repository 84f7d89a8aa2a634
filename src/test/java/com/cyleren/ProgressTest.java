/*
 * Progress and screens outlast lifecycle events: a pause on the grid writes levelsdata that the
 * next launch reads, and a new surface reloads textures without changing the screen.
 */
package com.cyleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import framework.Screen;
import framework.gl.Texture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
	@Test
	public void whatPausingInLevelSelectionSavedTheNextStartReadsBack() {
		GameDriver driver = GameDriver.inGrid();
		Settings.levelsdata[2][0] = 1;
		driver.controller.pause();

		// start() resets levelsdata to the fresh table first, so the 1 must come from the saved
		// file.
		GameDriver.start();
		assertEquals(1, Settings.levelsdata[2][0]);
		assertEquals(0, Settings.levelsdata[3][0]);
	}

	@Test
	public void aRecreatedSurfaceReloadsTheTexturesAndTheScreenGoesOn() {
		GameDriver driver = GameDriver.start();
		Screen title = driver.screen();
		Texture stages = Assets.levelTexture;
		// Zeroing width shows the reload: uploading the image again sets it back to 1024.
		stages.width = 0;
		driver.surfaceCreated();
		assertSame(stages, Assets.levelTexture);
		assertEquals(1024, stages.width);
		assertSame(title, driver.screen());
		driver.play(1);
		driver.tap(512, 350);
		driver.frame();
		assertTrue(driver.screen() instanceof levelSelectScreen);
	}
}
