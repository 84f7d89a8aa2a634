/*
 * A shield that speeds up diagonally each frame, in a direction set by its on/off state. World
 * clamps its position and velocity after each update.
 */
package com.cyleren;

import selmevan.DynamicGameObject;

public class Shield extends DynamicGameObject {
	
	public static int SHIELD_ON = 1;
	public static int SHIELD_OFF = 0;
	public static int SHIELD_WIDTH = 375;
	public static int SHIELD_HEIGHT = 224;
	public static int SHIELD_SPEED = 300;
	
	int moveX = 1;
	int moveY = (-1);
	int state = SHIELD_OFF;

	public Shield (float x, float y){
		super(x, y, SHIELD_WIDTH, SHIELD_HEIGHT, 0);
	}
	
	public void update(float deltaTime){
		
		// When off it accelerates right and down, and when on it accelerates left and up, so
		// toggling state sends it back the other way.
		moveX = (state == SHIELD_OFF) ? 1 : (-1);
		moveY = (state != SHIELD_OFF) ? 1 : (-1);
		
		// Velocity grows by speed * 60 * deltaTime every frame and is never damped here. It rises
		// until World zeroes it at a bound.
		velocity.add(moveX * (SHIELD_SPEED * (60 * deltaTime)), moveY * (SHIELD_SPEED * (60 * deltaTime)));
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		rectBounds.lowerLeft.set(position).sub(rectBounds.width / 2, rectBounds.height / 2);
	}
	
}
