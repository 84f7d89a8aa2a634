/*
 * A player shot that stays at its spawn point and only ages. World removes it once stateTime
 * passes 0.3 seconds.
 */
package com.cyleren;

import selmevan.GameObject;

public class Shot extends GameObject {
	
	public static int NOSHOOTING = 0;
	public static int SHOOTING = 1;
	public static int SHOT_HIT = 2;
	public static int SHOT_DIAMETER = 5;
	
	int state;
	int type;
	float stateTime; //elapsed time
	
	public Shot(float x, float y, int type){
		super(x, y, SHOT_DIAMETER, SHOT_DIAMETER, 1);
		this.state = SHOOTING;
		this.stateTime = 0;
		this.type = type;
	}
	
	public void update(float deltaTime){
		
		// Keeps the collision circle centred on position, which this class never moves.
		cirBounds.center.set(position);
		
		stateTime += deltaTime;
		
	}
	
}
