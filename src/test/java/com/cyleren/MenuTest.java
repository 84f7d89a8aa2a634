/*
 * Plays the menus through GameDriver, tapping in view pixels. It checks which screen is current
 * and, on the grid, its state and page index.
 */
package com.cyleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The title, prologue, grid, briefing and loading screens, tapped as a player taps them. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * The state values of levelSelectScreen that the asserts compare with.
	 */
	static final int LEVEL_SELECTION = 1, START_LEVEL = 2;

	static int state(GameDriver driver) {
		return ((levelSelectScreen) driver.screen()).state;
	}

	@Test
	public void playOpensLevelSelectionOnlyOnceFadedIn() {
		GameDriver driver = GameDriver.start();
		// Tapped at once, the title stays; after a second of frames, the same tap opens the grid.
		driver.tap(512, 350);
		driver.frame();
		assertTrue(driver.screen() instanceof startMenuScreen);
		driver.play(1);
		driver.tap(512, 350);
		driver.frame();
		assertTrue(driver.screen() instanceof levelSelectScreen);
	}

	@Test
	public void prologueNextOpensTheGridAndBriefingBackReturnsToIt() {
		GameDriver driver = GameDriver.inGrid();
		assertEquals(LEVEL_SELECTION, state(driver));
		// (95, 140) opens the first slot's START_LEVEL state, and (600, 530) backs out to the
		// grid.
		driver.tap(95, 140);
		driver.frame();
		assertEquals(START_LEVEL, state(driver));
		driver.tap(600, 530);
		driver.frame();
		assertEquals(LEVEL_SELECTION, state(driver));
	}

	@Test
	public void freshInstallOpensTheFirstCardOnlyAndStartLoadsTheLevel() {
		GameDriver driver = GameDriver.inGrid();
		// On a fresh install the second slot doesn't open; the first does, and its start tap loads
		// level 0.
		driver.tap(295, 140);
		driver.frame();
		assertEquals(LEVEL_SELECTION, state(driver));
		driver.tap(95, 140);
		driver.frame();
		assertEquals(START_LEVEL, state(driver));
		driver.tap(900, 530);
		driver.frame();
		assertTrue(driver.screen() instanceof LoadingScreen);
		assertEquals(0, Settings.panelSelected);
	}

	@Test
	public void aTapOnAnEmptyPageDoesNothing() {
		GameDriver driver = GameDriver.inGrid();
		levelSelectScreen grid = (levelSelectScreen) driver.screen();
		driver.tap(821, 530);
		driver.frame();
		assertEquals(1, grid.index);
		// x runs 95, 295, 495, 695 and 895, one tap per slot on page 1, and none of them changes
		// the screen or state.
		for (int x = 95; x < 1000; x += 200) {
			driver.tap(x, 140);
			driver.frame();
		}
		assertSame(grid, driver.screen());
		assertEquals(LEVEL_SELECTION, state(driver));
		driver.tap(272, 530);
		driver.frame();
		assertEquals(0, grid.index);
	}

	@Test
	public void loadingOpensTheGameAfterTenSeconds() {
		GameDriver driver = GameDriver.inGrid();
		driver.tap(95, 140);
		driver.frame();
		driver.tap(900, 530);
		// At 9.8 s LoadingScreen still shows, with its bar's u2 at most 1; 0.3 s more passes ten
		// seconds.
		driver.play(9.8f);
		assertTrue(driver.screen() instanceof LoadingScreen);
		assertTrue(((LoadingScreen) driver.screen()).loadingBar.u2 <= 1);
		driver.play(0.3f);
		assertTrue(driver.screen() instanceof GameScreen);
	}
}
