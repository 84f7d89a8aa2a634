/*
 * Plays levels through GameDriver, then reads or sets the World behind the current GameScreen. It
 * checks the countdown, scoring, shield, pause, completion, saving and game over. enemyAt lets a
 * tap at a known spot meet one known target.
 */
package com.cyleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A level from the ready countdown to its end, tapped as a player taps it. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {
	static World world(GameDriver driver) {
		return ((GameScreen) driver.screen()).world;
	}

	/** Puts a still enemy at (x, y) of the world, as the only one, and stops new ones. */
	static void enemyAt(World world, float x, float y) {
		world.luckRate = 0;
		world.enemies.clear();
		world.enemies.add(new Enemies(x, y, 0, 1, 0, 0, 1));
	}

	@Test
	public void theLevelRunsAfterTheThreeSecondCountdown() {
		GameDriver driver = GameDriver.inLevel(0);
		// inLevel already ran the loading; 2.8 s more still shows 1:00, and at 3.3 s the clock
		// shows 0:59.
		driver.play(2.8f);
		assertEquals("1:00", world(driver).crono.getTime());
		driver.play(0.5f);
		assertEquals("0:59", world(driver).crono.getTime());
	}

	@Test
	public void shotsScoreWithACombo_AndTheBottomRightRaisesTheShieldAndReloads() {
		GameDriver driver = GameDriver.inLevel(0);
		driver.play(3.5f);
		World world = world(driver);
		enemyAt(world, 300, 300);
		driver.tap(300, 300);
		driver.play(0.5f);
		// One hit scores 100 and uses a shot, leaving 6.
		assertEquals(100, world.score);
		assertEquals(6, world.shotCant);
		enemyAt(world, 700, 200);
		driver.tap(700, 400);
		driver.play(0.5f);
		// The second hit adds 200 rather than 100, and shotCant falls to 5.
		assertEquals(300, world.score);
		assertEquals(5, world.shotCant);

		// Holding the bottom right sets shotCant to 7 with the shield on; letting go turns the
		// shield off.
		driver.touch(MotionEvent.ACTION_DOWN, 950, 500);
		driver.frame();
		assertEquals(7, world.shotCant);
		assertEquals(Shield.SHIELD_ON, world.shield.state);
		driver.touch(MotionEvent.ACTION_UP, 950, 500);
		driver.frame();
		assertEquals(Shield.SHIELD_OFF, world.shield.state);
	}

	@Test
	public void pauseStopsTheLevel_RightResumes_LeftQuitsToLevelSelection() {
		GameDriver driver = GameDriver.inLevel(0);
		driver.play(3.5f);
		World world = world(driver);
		driver.tap(512, 30);
		driver.play(0.5f);
		// While paused, deltaTime stays the same over half a second; after (700, 350) it grows
		// again.
		float time = world.deltaTime;
		driver.play(0.5f);
		assertEquals(time, world.deltaTime, 0);
		driver.tap(700, 350);
		driver.play(0.5f);
		assertTrue(world.deltaTime > time);

		driver.tap(512, 30);
		driver.frame();
		// Paused again, (300, 350) quits through LoadingScreen back to levelSelectScreen just past
		// ten seconds.
		driver.tap(300, 350);
		driver.play(9.8f);
		assertTrue(driver.screen() instanceof LoadingScreen);
		driver.play(0.3f);
		assertTrue(driver.screen() instanceof levelSelectScreen);
	}

	@Test
	public void missionCompleteStoresTimeAndScoreUnlocksTheNextLevelAndSaves() throws Exception {
		GameDriver driver = GameDriver.inLevel(0);
		driver.play(3.5f);
		World world = world(driver);
		// With enemyCant 1, the single hit finishes the level within 1.5 s.
		world.enemyCant = 1;
		enemyAt(world, 300, 300);
		driver.tap(300, 300);
		driver.play(1.5f);
		assertEquals(World.WORLD_LEVEL_FINISHED, world.state);
		driver.tap(700, 350);
		driver.frame();

		assertTrue(driver.screen() instanceof LoadingScreen);
		// The asserts expect the score in index 4, whole seconds in index 3, and levelsdata[1][0]
		// set to 1.
		assertEquals(100, Settings.levelsdata[0][4]);
		assertEquals(world.crono.getMinutes() * 60 + world.crono.getSeconds(), Settings.levelsdata[0][3]);
		assertEquals(1, Settings.levelsdata[1][0]);
		// The save is a text file in the app's files folder, and its fifth line must read 1,0, as
		// shown.
		File saved = new File(driver.game.getFilesDir(), ".ayot");
		assertEquals("1,0,", Files.readAllLines(saved.toPath()).get(4));
	}

	@Test
	public void completingTheLastLevelSavesAndReturnsToLevelSelection() {
		GameDriver driver = GameDriver.inLevel(4);
		driver.play(3.5f);
		// enemyCant 0 ends the last level with no shot; the end tap then loads back to the grid,
		// with the save file written.
		world(driver).enemyCant = 0;
		driver.play(1.5f);
		driver.tap(700, 350);
		driver.play(10.5f);
		assertTrue(driver.screen() instanceof levelSelectScreen);
		assertTrue(new File(driver.game.getFilesDir(), ".ayot").exists());
	}

	@Test
	public void whenTheCountdownRunsOutRightRetriesAndLeftQuits() {
		GameDriver driver = GameDriver.inLevel(0);
		GameScreen failed = (GameScreen) driver.screen();
		// 64 s covers the three-second countdown plus the minute on level 0's clock.
		driver.play(64);
		assertEquals(World.WORLD_GAME_OVER, failed.world.state);
		// Right retries with a new GameScreen, not the failed one.
		driver.tap(700, 350);
		driver.frame();
		assertNotSame(failed, driver.screen());
		assertTrue(driver.screen() instanceof GameScreen);

		// aidCant 0 ends the retried run, so after its countdown the left tap quits.
		world(driver).aidCant = 0;
		driver.play(3.5f);
		driver.tap(300, 350);
		driver.frame();
		assertTrue(driver.screen() instanceof LoadingScreen);
	}
}
