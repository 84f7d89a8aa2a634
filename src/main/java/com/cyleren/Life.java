package com.cyleren;

import selmevan.DynamicGameObject;

public class Life extends DynamicGameObject 
{
	// Constantes para cambiar de estados
	public static int LIFE_FLY = 0;
	public static int LIFE_FALL = 1;
	public static int LIFE_EXPIRED = 2;
	
	public float LIFE_VELOCITY = 900;
	
	float startY; // posicion inicial de salida
	int state;
	
	float stateTime;

	public Life(float x, float y) 
	{
		super(x, y, 70, 70, 0);
		startY = y;
		state = LIFE_FLY;
		// It starts rising at 900 per second. Gravity added every frame at a 60 fps scale turns it
		// into a fall.
		velocity.y = LIFE_VELOCITY;
	}
	
	// metodo update llamada x cada frame
	public void update(float deltaTime) 
	{
		if(this.state == LIFE_FALL ||
		   this.state == LIFE_FLY)
		{
			velocity.add(World.gravity.x * (deltaTime * 60), World.gravity.y * (deltaTime * 60));
		}
		// Hacemos a la vida cambiar de posición
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		
		// Le indicamos que su limite es el centro de su posición con respecto a su tamaño
		rectBounds.lowerLeft.set(position).sub(rectBounds.width / 2, rectBounds.height / 2);
		
		// The state follows the sign of the vertical velocity and is left unchanged at exactly
		// zero.
		if (velocity.y > 0 && state != LIFE_FLY) 
		{
		    state = LIFE_FLY;
		}
		
		if (velocity.y < 0 && state != LIFE_FALL) 
		{
		    state = LIFE_FALL;
		}
		
		stateTime += deltaTime;
		
		// This check comes last, so after 8 seconds the state left by each update is LIFE_EXPIRED,
		// even if the checks above switched it.
		if(stateTime > 8)
		{
			state = LIFE_EXPIRED;
		}
	}
}
