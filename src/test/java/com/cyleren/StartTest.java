package com.cyleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startLoadsSettingsAndAssetsAndShowsTheTitle() {
		Settings.maxMemory = 16;
		GameDriver driver = GameDriver.start();

		assertEquals((int) (Runtime.getRuntime().maxMemory() / (1024 * 1024)), Settings.maxMemory);
		assertEquals(1024, Assets.startBackgroundTexture.width);
		assertEquals(1024, Assets.fontTemplate.width);
		assertNotNull(Assets.shot);
		assertNotNull(Assets.presente[9]);
		assertTrue(driver.screen() instanceof startMenuScreen);
	}
}
