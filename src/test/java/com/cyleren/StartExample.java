package com.cyleren;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game and plays the words of the system property "taps": "x,y" taps there in view
 * pixels and plays a second, a number plays that many seconds. Prints the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
	@Test
	public void play() {
		GameDriver driver = GameDriver.start();
		driver.play(1);
		System.out.println("start: " + driver.screen().getClass().getSimpleName());
		for (String word : System.getProperty("taps", "").trim().split("\\s+")) {
			if (word.isEmpty())
				continue;
			if (word.contains(",")) {
				String[] xy = word.split(",");
				driver.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
				driver.play(1);
			} else {
				driver.play(Float.parseFloat(word));
			}
			System.out.println(word + ": " + driver.screen().getClass().getSimpleName());
		}
	}
}
