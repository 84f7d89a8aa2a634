/*
 * FileIO and WorldListener are dynamic proxies, so Settings.load reads given text and World
 * reports its events to a lambda. Each World is built with luckRate 0 and stepped by update calls
 * with chosen seconds.
 */
package com.cyleren;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import framework.FileIO;
import framework.gl.Cronometer;
import framework.math.Circle;
import framework.math.OverlapTester;
import framework.math.Rectangle;
import framework.math.Vector2;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The rules the jobs rest on, without the Android host. */
public class RulesTest {
	@Test
	public void overlapTesterCountsEdgesAsInside() {
		Rectangle r = new Rectangle(10, 20, 100, 50);
		// r spans x 10 to 110 and y 20 to 70; (10, 70) and (110, 20) lie on its edges and count,
		// while half a unit outside doesn't.
		assertTrue(OverlapTester.pointInRectangle(r, new Vector2(10, 70)));
		assertTrue(OverlapTester.pointInRectangle(r, new Vector2(110, 20)));
		assertFalse(OverlapTester.pointInRectangle(r, new Vector2(110.5f, 40)));
		assertFalse(OverlapTester.pointInRectangle(r, new Vector2(50, 19.5f)));
		// (113, 74) is 3 and 4 from the corner (110, 70), a distance of 5, equal to the radius;
		// (114, 75) is about 6.4 away.
		assertTrue(OverlapTester.overlapCircleRectangle(new Circle(113, 74, 5), r));
		assertFalse(OverlapTester.overlapCircleRectangle(new Circle(114, 75, 5), r));
		// A centre inside the rectangle clamps to itself, so the distance is 0.
		assertTrue(OverlapTester.overlapCircleRectangle(new Circle(50, 40, 5), r));
	}

	@Test
	public void cronometerCountsDownToAStopAndUpFromZero() {
		Cronometer down = new Cronometer(0, 3);
		// 3 s less 1.5 leaves 1 s and 500 ms; 2 more would reach -0.5, so it clamps to 0 and
		// stops.
		down.convertToRemainingTime(1.5f);
		assertEquals(1, down.getSeconds());
		assertEquals(500, down.getMiliseconds());
		assertFalse(down.hasStopped());
		down.convertToRemainingTime(2);
		assertTrue(down.hasStopped());
		assertEquals("0:00", down.getTime());

		Cronometer up = new Cronometer(0, 0);
		// 75 s is 1 minute 15; counting up never sets stopped.
		up.converToElapsingTime(75);
		assertEquals(1, up.getMinutes());
		assertEquals(15, up.getSeconds());
		assertEquals("1:15", up.getTime());
		assertFalse(up.hasStopped());
		// One argument means minutes, so 2 gives 120 s.
		assertEquals("2:00", new Cronometer(2).getTime());
	}

	/**
	 * Every call returns the text as a stream, or throws FileNotFoundException when text is null,
	 * as a missing file does.
	 */
	static FileIO file(String text) {
		return (FileIO) Proxy.newProxyInstance(FileIO.class.getClassLoader(), new Class<?>[] { FileIO.class },
				(proxy, method, args) -> {
					if (text == null)
						throw new FileNotFoundException(".ayot");
					return new ByteArrayInputStream(text.getBytes());
				});
	}

	@Test
	public void settingsLoadKeepsTheTableWithoutAFileAndWhatWasReadFromACutShortOne() {
		int[][] table = { { 1, 0, 1, 0, 0, 10, 3 }, { 0, 0, 1, 0, 0, 15, 3 }, { 0, 0, 1, 0, 0, 20, 3 },
				{ 0, 1, 0, 0, 0, 10, 3 }, { 0, 1, 0, 0, 0, 20, 3 } };
		Settings.levelsdata = GameDriver.copy(table);
		// With no file, the table stays as it was.
		Settings.load(file(null));
		assertArrayEquals(table, Settings.levelsdata);

		// The asserts take 256 as maxMemory and 1 as divisor, set levelsdata[1][0] and [1][1] to
		// 1, and leave [2][0] and [0][5] as the table had them.
		Settings.load(file("1\n0\n256\n1,0,\n1,1,\n"));
		assertEquals(256, Settings.maxMemory);
		assertEquals(1, Settings.divisor, 0);
		assertEquals(1, Settings.levelsdata[1][0]);
		assertEquals(1, Settings.levelsdata[1][1]);
		assertEquals(0, Settings.levelsdata[2][0]);
		assertEquals(10, Settings.levelsdata[0][5]);
	}

	static World world(int level) {
		// A listener that answers every event with null.
		return world(level, (proxy, method, args) -> null);
	}

	static World world(int level, InvocationHandler listener) {
		Settings.panelSelected = level;
		World world = new World((World.WorldListener) Proxy.newProxyInstance(World.class.getClassLoader(),
				new Class<?>[] { World.WorldListener.class }, listener), level);
		// luckRate 0 stops new enemies, so each test controls which enemies exist.
		world.luckRate = 0;
		return world;
	}

	@Test
	public void aLevelIsCompleteOneSecondAfterItsLastEnemy() {
		World world = world(0);
		world.enemyCant = 0;
		// At 0.6 s it still runs; at 1.2 s, past the one-second wait, it is finished, and 100 s
		// more keeps it so.
		world.update(0.6f);
		assertEquals(World.WORLD_RUNNING, world.state);
		world.update(0.6f);
		assertEquals(World.WORLD_LEVEL_FINISHED, world.state);
		world.update(100);
		assertEquals(World.WORLD_LEVEL_FINISHED, world.state);
	}

	@Test
	public void theGameIsOverWhenTheCountdownEndsOrTheLivesDo() {
		World countdown = world(0);
		// Level 0 counts down a minute: at 59 s it still runs, and at 60.5 s it is over.
		countdown.update(59);
		assertEquals(World.WORLD_RUNNING, countdown.state);
		countdown.update(1.5f);
		assertEquals(World.WORLD_GAME_OVER, countdown.state);

		World elapsing = world(3);
		// Level 3 still runs after 600 s; with aidCant and enemyCant at 0, it is over within 2 s.
		elapsing.update(600);
		assertEquals(World.WORLD_RUNNING, elapsing.state);
		elapsing.aidCant = 0;
		elapsing.enemyCant = 0;
		elapsing.update(2);
		assertEquals(World.WORLD_GAME_OVER, elapsing.state);
	}

	@Test
	public void aGlowingEnemyDropsALifeToShoot_AndEachAttackIsHeardAndHurtsUnlessTheShieldIsUp() {
		World world = world(0);
		// Shooting the enemy leaves one Life; shooting the Life takes it and leaves aidCant at 4.
		world.enemies.add(new Enemies(300, 300, 0, 1, 0, 90, 1));
		world.shootpos.set(300, 300);
		world.update(0.016f);
		assertEquals(1, world.lifes.size());
		Life life = world.lifes.get(0);
		world.shootpos.set(life.position.x, life.position.y);
		world.update(0.016f);
		assertEquals(0, world.lifes.size());
		assertEquals(4, world.aidCant);

		World hurt = world(0);
		List<String> sounds = new ArrayList<>();
		// The array lets the listener, made before its World exists, reach that World.
		World[] heard = new World[1];
		World shielded = heard[0] = world(0, (proxy, method, args) -> {
			// Like GameScreen's listener, a sound clears its flag once played.
			sounds.add(method.getName());
			// &= with the negated match clears only the flag of the sound just heard.
			heard[0].enemySoundOnce &= !method.getName().equals("enemyshoot");
			heard[0].ricochetSoundOnce &= !method.getName().equals("ricochets");
			return null;
		});
		shielded.shield.state = Shield.SHIELD_ON;
		hurt.enemies.add(new Enemies(600, 300, 5, 1, 0, 0, 0.1f));
		shielded.enemies.add(new Enemies(600, 300, 5, 1, 0, 0, 0.1f));
		// 60 steps of 0.05 s make 3 s: the unshielded world drops to aidCant 2, the shielded one
		// keeps 3, and its listener hears each sound twice.
		for (int i = 0; i < 60; i++) {
			hurt.update(0.05f);
			shielded.update(0.05f);
		}
		assertEquals(2, hurt.aidCant);
		assertEquals(3, shielded.aidCant);
		assertEquals(2, Collections.frequency(sounds, "enemyshoot"));
		assertEquals(2, Collections.frequency(sounds, "ricochets"));
	}
}
