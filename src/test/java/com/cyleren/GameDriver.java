package com.cyleren;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import framework.Screen;

import gl.StandInGL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import javax.microedition.khronos.opengles.GL10;

/**
 * Plays the host's part for CyleRen under Robolectric: the GL thread's Renderer calls with the
 * stand-in GL, a frame every 16 ms of SystemClock, and taps on the GLSurfaceView in view pixels.
 */
public class GameDriver {
	/** The level table as a fresh install has it, taken before any game ran. */
	private static final int[][] FRESH = copy(Settings.levelsdata);

	final ActivityController<CyleRen> controller;
	final CyleRen game;
	final View view;
	final GL10 gl = StandInGL10.create();

	private GameDriver(ActivityController<CyleRen> controller) {
		this.controller = controller;
		this.game = controller.get();
		view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		surfaceCreated();
		game.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
	}

	/**
	 * Starts the activity in a new process, as far as the statics go, and creates its surface, as
	 * a device does at launch.
	 */
	static GameDriver start() {
		Settings.levelsdata = copy(FRESH);
		return new GameDriver(Robolectric.buildActivity(CyleRen.class).setup());
	}

	/** Starts the game and goes from the title through the prologue to the level grid. */
	static GameDriver inGrid() {
		GameDriver driver = start();
		driver.play(1);
		driver.tap(512, 350);
		driver.play(1);
		driver.tap(821, 530);
		driver.frame();
		return driver;
	}

	/** Goes on from the grid through the level's card and briefing into the level. */
	static GameDriver inLevel(int level) {
		GameDriver driver = inGrid();
		Settings.levelsdata[level][0] = 1;
		driver.tap(95 + level * 200, 140);
		driver.frame();
		driver.tap(900, 530);
		driver.play(10.1f);
		return driver;
	}

	static int[][] copy(int[][] table) {
		int[][] copy = new int[table.length][];
		for (int i = 0; i < table.length; i++)
			copy[i] = table[i].clone();
		return copy;
	}

	void surfaceCreated() {
		game.onSurfaceCreated(gl, null);
	}

	void frame() {
		SystemClock.sleep(16);
		game.onDrawFrame(gl);
	}

	void play(float seconds) {
		for (int i = Math.round(seconds * 1000 / 16); i > 0; i--)
			frame();
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Presses at (x, y), plays a frame, and lets go there. */
	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
	}

	Screen screen() {
		return game.getCurrentScreen();
	}
}
