package com.cyleren;

import selmevan.DynamicGameObject;

public class Enemies extends DynamicGameObject
{
	// Constantes que hace facil de leer nuestro estado.
	public static int ENEMY_NORMAL = 0;
	public static int ENEMY_GLOW = 1;
	public static int ENEMY_HIT = 2;
	public static int ENEMY_ATTACK = 3;
	
	// Dimensiones para cargar enemigos con diferentes dimensiones
	public static int[][] ENEMIES_SIZE = {{150,256}, {100,256}, {120,256}, {100,256}, {190,256}, {100,256}, {100,256}, {124,256}};
	
	float stateTime;	
	
	public float ENEMY_VELOCITY = 5.0f;
	
	boolean isAttaking = false; // Nos indica si el enemigo puede atacar con el cuchillo
	boolean dodgeTime = true;   // Nos dice si jugador puede evitar el cuchillo; tras el primer ataque
							    // deja de poder evitarlo
	
	int type;					// Id del enemigo
	float size;					// tamaño
	int canMove;				// nos indica si el enemigo debe moverse
	float startAtk;		    	// cuánto tardará en atacar después de salir en escena
	float endAtk;				// cuanto tardara en acabar su ataque después de empezar
	int state;					// estado actual
	
	// Constructor del enemigo. Llamamos al constructor de
    // DynamicGameObject para fijar sus limites.
	public Enemies(float x, float y, int type, float size, int canMove, int isGlowing, float startAtk) 
	{
		// The bounds come from ENEMIES_SIZE scaled by size, so type must be 0 to 7. For example,
		// type 4 at size 0.5 gives a 95 by 128 box.
		super(x, y, ENEMIES_SIZE[type][0] * size, ENEMIES_SIZE[type][1] * size, 0);
		// Speed is scaled before the sign flip. An enemy placed right of x 512 moves left, so size
		// 2 gives -10.
		ENEMY_VELOCITY *= size;
		// El velocidad depende de donde vienen y de sus dimensiones.
		ENEMY_VELOCITY = (position.x > 512)?ENEMY_VELOCITY * -1:ENEMY_VELOCITY;
		this.type = type;
		this.size = size;
		this.canMove = canMove;
		this.startAtk = startAtk;		
		this.endAtk = startAtk + 0.5f;		
		// Los tipos menores a 5 pueden brillar; el resto empieza atacando.
		if(type < 5)
		{
			// An isGlowing value above 85 starts the enemy glowing. Anything up to 85 starts it
			// normal.
			this.state = (isGlowing > 85)?ENEMY_GLOW:ENEMY_NORMAL;
		}
		else
		{
			this.state = ENEMY_ATTACK;
		}	
	}
	
	// Actualiza al enemigo. Debe llamarse una vez por frame.
	public void update(float deltaTime)
	{
		// Ponemos en la velocidad x la velocidad del enemigo.
		if(canMove == 1)
		{
			// This adds to the velocity instead of setting it, scaled to 60 frames per second, so
			// a moving enemy keeps speeding up.
			velocity.add(ENEMY_VELOCITY * (deltaTime * 60), 0 * (deltaTime * 60));
		}
		// Hacemos al enemigo cambiar de posición
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
		
		// Le indicamos que su limite es el centro de su posición con respecto a su tamaño
		rectBounds.lowerLeft.set(position).sub(rectBounds.width / 2, rectBounds.height / 2);
		
		// Sumamos el deltaTime al tiempo acumulado en el estado
		if(state != ENEMY_NORMAL)
		{
			// Enemies in ENEMY_NORMAL never accumulate stateTime.
			stateTime += deltaTime;
			// The knife is active only strictly between startAtk and endAtk, which is a
			// half-second window.
			if(state == ENEMY_ATTACK && stateTime > startAtk && stateTime < endAtk)
			{
				isAttaking = true;
			}
			if(state == ENEMY_ATTACK && stateTime > endAtk)
			{
				isAttaking = false;
				// Resetting the timer makes the attack repeat. dodgeTime stays false after the
				// first window closes.
				stateTime = 0f;
				dodgeTime = false;
			}
		}
	}	
	
	// Calculamos el tiempo que tardara en acabar su ataque después de empezar
	public void setStartAtk(float startAtk)
	{
		this.startAtk = startAtk;
		this.endAtk = startAtk + 0.5f;
		// The timer restarts so the new window counts from zero.
		this.stateTime = 0f;
	}
	
	
}
