/*
 * Runs one level. Each update advances the timer, spawns and moves enemies, moves shots, life
 * items and the shield, resolves hits, and then decides whether the level is finished or the game
 * is over. The constructor reads Settings.panelSelected and its levelsdata row to choose timed or
 * endless play, the enemy count and the aid count. Input code sets shootpos and shield.state, and
 * World turns them into shots and shield motion. WorldRenderer draws from the same public lists
 * and flags, and sound and UI events go out through WorldListener.
 */
package com.cyleren;

import framework.gl.Cronometer;
import framework.math.OverlapTester;
import framework.math.Vector2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class World {

	public interface WorldListener {
		public void shot ();
		public void enemyhit();
		public void pause();
		public void enemyshoot();
		public void reload();
		public void life();
		public void recharge();
		public void damage();
		public void ricochets();
		public void startgame();
	}

	public static final float WORLD_WIDTH = 1024;
	public static final float WORLD_HEIGHT = 600;
	public static final int WORLD_RUNNING = 0;
	public static final int WORLD_LEVEL_FINISHED = 1;
	public static final int WORLD_LEVEL_LOST = 2;
	public static final int WORLD_GAME_OVER = 3;
	public static final Vector2 gravity = new Vector2(0, -40);

	
	public final List<Shot> shots;
	public final List<Enemies> enemies;
	public final List<Life> lifes;
	public Shield shield;
	public final WorldListener listener;
	public int typeGame;

	public int shotCant;
	/**
	 * The value (-1, -1) means no shot is pending. updateShots consumes any other value once.
	 */
	public Vector2 shootpos;
	public float side = 1;
	
	public int score;
	public int combo = 1;
	/**
	 * aidCant, not this field, counts the lives that end the game.
	 */
	public int badPoints = 3;
	public int state;
	/**
	 * Lives left. The game ends at 0, each attack that lands takes one, and each picked-up life
	 * adds one up to a cap of 5.
	 */
	public int aidCant;

	public float ticks;
	public float shotTime;
	public float startPosX;
	public float deltaTime;
	private float lastTicks;

	/**
	 * Whether the previous shot-enemy pair that was checked overlapped; it drives the combo
	 * multiplier.
	 */
	private boolean wasHit = false;
	public boolean enemySoundOnce = true;
	public boolean damageSoundOnce = true;
	public boolean ricochetSoundOnce = true;
	public boolean reloadOnce = true;
	/**
	 * Set when an attack lands while the shield is off. hitAlpha then counts down from 1, and the
	 * damage overlay fades with it.
	 */
	public boolean gotHit = false;
	public float hitAlpha = 1;
	public int enemyType;

	
	//timer
	Cronometer crono;
	private float wait;
	
	public float appearRate;
	public float enemySize;
	public int appearType;
	public float luckRate; 
	public int enemyCant;
	
	public Random rand;
		
	public World(WorldListener listener, int panelSelected) {

		shootpos = new Vector2(-1,-1);
		shield = new Shield(20, 250);
		shotCant = 7;

		shots = new ArrayList<Shot>();
		enemies = new ArrayList<Enemies>();
		lifes = new ArrayList<Life>();
		
		this.listener = listener;
		rand = new Random();
		state = WORLD_RUNNING;
		score = 0;

		
		// Type 0 counts down from the row's column 2, and any other value counts up from zero.
		typeGame = Settings.levelsdata[Settings.panelSelected][1];
		if(typeGame == 0){
			crono = new Cronometer(Settings.levelsdata[Settings.panelSelected][2]);
		}else{
			crono = new Cronometer(0, 0);
		}
		
		// Seconds between spawn attempts: 2.0 below panel 10, 1.5 for panels 10 to 19, and 1.0
		// from panel 20.
		if(Settings.panelSelected < 10){
			appearRate = 2.0f;
		}else if(Settings.panelSelected >= 10 && Settings.panelSelected < 20){
			appearRate = 1.5f;
		}else{
			appearRate = 1.0f;
		}
		
		luckRate = 0.95f; 
		appearType = (Settings.panelSelected <= 9) ? 1 : 3;
		// enemyType is an exclusive bound for rand.nextInt, so it gives types 0 to 4 below panel
		// 10 and 0 to 7 from panel 10.
		enemyType = (Settings.panelSelected > 9) ? 8 : 5;
		enemyCant = Settings.levelsdata[Settings.panelSelected][5];
		aidCant = Settings.levelsdata[Settings.panelSelected][6];
		
	}

	public void update(float deltaTime) {
		
		// Total elapsed time, which WorldRenderer uses as the clock for the reload animation.
		this.deltaTime += deltaTime;
		
		// Finished and lost states stop all updates. Game over is not checked here, so the world
		// keeps updating in that state.
		if (state == WORLD_LEVEL_FINISHED || state == WORLD_LEVEL_LOST)
			return;

		
		if(typeGame == 0){
			crono.convertToRemainingTime(deltaTime);
		}else{
			crono.converToElapsingTime(deltaTime);
		}		
		
		updateShots(deltaTime);
		updateShield(deltaTime);
		updateItems(deltaTime);
		updateEnemies(deltaTime);
		checkCollisions(deltaTime);
		checkLevelComplete(deltaTime);
		checkGameOver();
		
		if(typeGame == 1){
			// In endless mode the spawn interval drops by 0.25 when the timer reads exactly 30 or
			// 59 seconds with zero milliseconds, with a floor of 0.8. For example, 2.0 becomes
			// 1.75 and then 1.5.
			if(crono.getSeconds() == 30 || crono.getSeconds() == 59){
				if(crono.getMiliseconds() == 0){
					this.appearRate -= 0.25f;
				}					
			}
			if(this.appearRate < 0.8f){
				this.appearRate = 0.8f;
			}
		}
	}

	
	private void updateShots(float deltaTime) {

		shotTime += deltaTime;
		int len;

		// A shot is created only while ammo remains, and shootpos is reset only then. A tap made
		// with no ammo stays pending.
		if(this.shootpos.x != -1 && this.shootpos.y != -1){
			if(shotCant != 0){
				//random shot type
				int typeShot = 	(rand.nextFloat() > 0.5f) ? 0 : 1;
				shots.add((new Shot(this.shootpos.x, this.shootpos.y, typeShot )));
				shotTime = 0;

				this.shootpos.x = -1;
				this.shootpos.y = -1;
				shotCant--;
			}
		}
		
		len = shots.size();
		// len is refreshed on every pass and i steps back after a removal, so the shot that moves
		// into slot i is not skipped.
		for (int i = 0; i < len; len = shots.size(), i++) {
			Shot shot = shots.get(i);
			shot.update(deltaTime);
			if (shot.stateTime > 0.3f) {
				shots.remove(shot);
				i--;
			}
		}
		
		// reloadOnce makes the reload event fire once when ammo runs out.
		if(shotCant <= 0 && reloadOnce == true){
			listener.reload();
			reloadOnce = false; 	
		}

	}
	
	private void updateShield(float deltaTime) {
		shield.update(deltaTime);
		
		// Keeps x in 512 to 1200 and y in 20 to 250. Zeroing velocity at a bound makes the next
		// move start again from rest.
		if (shield.position.x >= 1200) {
			shield.velocity.x = 0;
		
			shield.position.x = 1200;

		} else if (shield.position.x <= 512) {
			shield.velocity.x = 0;
			shield.position.x = 512;
		}
		
		if(shield.position.y <= 20){
			shield.velocity.y = 0;
			shield.position.y = 20;
		}else if(shield.position.y >= 250){
			shield.velocity.y = 0;
			shield.position.y = 250;
		}
	}

	private void updateEnemies(float deltaTime) {
		
		this.ticks += deltaTime;
		int len;

		// Once per interval, a 0.95 chance spawns an enemy, and a second roll picks its size.
		// Above 0.8 gives scale 0.7 at y 250 with x from 100 to 999. From 0.4 to 0.79 gives scale
		// 0.3 at y 300 with x from 341 to 670. Otherwise it gives scale 1.0 at y 200 with x from
		// 20 to 969.
		if (this.ticks > this.appearRate) {
			float appear = rand.nextFloat();

			if(appear < this.luckRate){
				
				appear = rand.nextFloat();
				
				int windowheight = 200;
				int windowwidth = 20;
				int limitX = 950;
				
				this.enemySize = 1.0f;
				
				if(appear > 0.8f){					
					windowheight = 250;
					windowwidth = 100;
					limitX = 900;
					this.enemySize = 0.7f;
				}else if(appear > 0.4f && appear < 0.79f){
					windowheight = 300;
					windowwidth = 341;
					limitX = 330;
					this.enemySize = 0.3f;
				}
					
				
				// A roll of 0 to 99 from panel 10 on, and always 0 below it.
				int isGlowing = (Settings.panelSelected > 9) ? rand.nextInt(100) : 0;
				
				int isAttacking = (rand.nextFloat() > 0.6f ) ? 1 : 0;
				enemies.add(new Enemies(rand.nextInt(limitX) + windowwidth, windowheight, rand.nextInt(this.enemyType), this.enemySize, isAttacking, isGlowing,  0.8f + rand.nextFloat()));
			}
				
			ticks = 0;

		}

		len = enemies.size();
		
		for (int i = 0; i < len; i++) {
			Enemies enemy = enemies.get(i);
			
			if(Settings.panelSelected > 19){
				enemy.ENEMY_VELOCITY = 10; 

			}
			
			enemy.update(deltaTime);
			
			// Enemies are dropped when they leave x -50 to 1050, or 0.3 seconds after being hit.
			// Stepping i back keeps the next enemy from being skipped.
			if (enemy.position.x < -50 || enemy.position.x > 1050) {
				enemies.remove(enemy);
				len = enemies.size();
				i--;
			}else if(enemy.stateTime > 0.3f && enemy.state == enemy.ENEMY_HIT ){
				enemies.remove(enemy);
				len = enemies.size();
				i--;
			}
			
			if(enemy.state == Enemies.ENEMY_HIT){
				enemy.velocity.x = 0;
			}

		}
	}
	
	private void updateItems(float deltaTime) {
		int len = lifes.size();
		
		for (int i = 0; i < len; i++) {
			Life life = lifes.get(i);
			life.update(deltaTime);
			
			// A life item never falls below its starting height.
			if(life.position.y <= life.startY){
				life.velocity.y = 0;
				life.position.y = life.startY;
			}
			
			if (life.state == Life.LIFE_EXPIRED) {
				lifes.remove(life);
				len = lifes.size();
				i--;
			}
		}
		
	}

	/**
	 * Shot hits on enemies are resolved first, then enemy attacks, then life pickups.
	 */
	private void checkCollisions(float deltaTime) {
		checkEnemiesCollisions();
		checkEnemiesShotCollisions(deltaTime);
		checkItemCollisions();
	}

	private void checkItemCollisions(){
		int Slen = shots.size();
		int Ilen = lifes.size();
		
		for (int i = 0; i < Slen; i++) {
			Shot shot = shots.get(i);
			
			for (int j = 0; j < Ilen; j++) {
				Life life = lifes.get(j);
				
				// A shot touching a life item collects it.
				if (OverlapTester.overlapCircleRectangle(shot.cirBounds, life.rectBounds)) {
					listener.life();
					
					if(aidCant < 5){
						aidCant++;
					}
					lifes.remove(life);	
					Ilen = lifes.size();
					j--;
				}
			}
		}
	}
	
	private void checkEnemiesCollisions() {
		int Elen = enemies.size();
		int Slen = shots.size();
		
		for (int i = 0; i < Slen; i++) {
			Shot shot = shots.get(i);
			
			for (int j = 0; j < Elen; j++) {
				Enemies enemy = enemies.get(j);

				if (OverlapTester.overlapCircleRectangle(shot.cirBounds, enemy.rectBounds)) {
					
					// An enemy already hit is ignored, so it scores and lowers enemyCant only
					// once.
					if(enemy.state != enemy.ENEMY_HIT){
						
						listener.enemyhit();
						
						shot.state = shot.SHOT_HIT;
						
						// A glowing enemy drops a life item 50 units above itself.
						if(enemy.state == enemy.ENEMY_GLOW){
							lifes.add(new Life(enemy.position.x, enemy.position.y + 50));
						}
						enemy.state = enemy.ENEMY_HIT;
						if(enemyCant > 0){
							enemyCant--;
						}
		
						// combo grows only when the previous pair checked was also a hit. For
						// example, three hits in a row score 100, 200 and 300.
						combo = (wasHit == true) ? combo + 1 : 1;
						score += (combo * 100);
						wasHit = true;
					}
					
				}else{
					wasHit = false;
					
				}
			}
		}
	}
	
	private void checkEnemiesShotCollisions(float deltaTime){
		
		int Elen = enemies.size();
		
		for (int i = 0; i < Elen; i++) {
			Enemies enemy = enemies.get(i);
			
			if(enemy.isAttaking && enemySoundOnce){
				listener.enemyshoot();
				ricochetSoundOnce = true;
			}
			
			// With the shield on, an attack is cancelled with a ricochet. With it off, gotHit is
			// set, and while it is set hitAlpha drains by deltaTime. After about one second a life
			// is lost and the hit flags reset.
			if(enemy.isAttaking && !enemy.dodgeTime){
				enemySoundOnce = false;
				enemy.setStartAtk(enemy.startAtk + 1);
			
				if(!gotHit){
					if(shield.state == shield.SHIELD_OFF){
						gotHit = true;
					}else{
						enemy.isAttaking = false;
						if(ricochetSoundOnce){
							listener.ricochets();
						}
						enemySoundOnce = true;
					}
				}else{
					if(damageSoundOnce){
						listener.damage();
					}
					
					hitAlpha -= deltaTime;
					if(hitAlpha <= 0){
						aidCant -= 1;
						hitAlpha = 1;
						gotHit = false;
						enemy.isAttaking = false;
						damageSoundOnce = true;
						enemySoundOnce = true;
					}
				}			
			}			
		}
	}
	
	private void checkLevelComplete(float deltaTime) {
		if(enemyCant <= 0){
			lastTicks += deltaTime;
			
			// lastTicks builds up only after enemyCant reaches 0.
			if(lastTicks > 1){ //finish one second after the last enemy
				state = WORLD_LEVEL_FINISHED;
			}
		
		}
		
	}

	private boolean checkLevelLost() {
		state = WORLD_LEVEL_LOST;
		return true;
	}

	private void checkGameOver() {
		// Endless mode ends only when aidCant reaches 0. Timed mode also ends when the timer
		// stops.
		if(typeGame == 1){
			if(aidCant == 0){
				state = WORLD_GAME_OVER;
			}
		}else if((typeGame == 0 && crono.hasStopped()) || aidCant == 0){
			state = WORLD_GAME_OVER;
		}
	}
	
}
