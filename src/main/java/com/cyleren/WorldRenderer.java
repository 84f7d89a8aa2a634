/*
 * Draws a World each frame through a fixed 1024 by 600 camera. It draws enemies, their attack
 * effects, player shots, life items, the shield with a reload prompt, and a damage overlay, in
 * that order. It only reads World's public state and Assets and changes nothing in the world. Each
 * group is drawn within its own beginBatch and endBatch on a single texture.
 */
package com.cyleren;

import framework.gl.Animation;
import framework.gl.Camera2D;
import framework.gl.SpriteBatcher;
import framework.gl.TextureRegion;
import framework.impl.GLGraphics;

public class WorldRenderer {

	static final float FRUSTUM_WIDTH = 1024;
	static final float FRUSTUM_HEIGHT = 600;

	GLGraphics glGraphics;
	World world;
	Camera2D cam;
	SpriteBatcher batcher;
	Animation shotAnimation; 
	
	float flameTime; 
	public float side = 1; 
	
	World.WorldListener listener;
	
	public WorldRenderer(GLGraphics glGraphics, SpriteBatcher batcher,
			World world, World.WorldListener listener) {
		this.glGraphics = glGraphics;
		this.world = world;
		this.cam = new Camera2D(glGraphics, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		this.batcher = batcher;
		this.listener = listener;
	}

	public void render() {
		// The camera viewport and matrices are set before anything is drawn.
		cam.setViewportAndMatrices();

		renderObjects();
	}

	public void renderObjects() {
		
		// Groups with nothing to draw skip their batch entirely.
		if(world.enemies.size() >= 1){
			renderEnemies();
			
			renderEnemyShot();
		}
		
		if(world.shots.size() >= 1){
			renderShots();
		}
		
		if (world.lifes.size() >= 1) {
			renderItems();
		}
		
		renderShield();
		
		renderDamage();
	}
	
	
	public void renderEnemies(){
		float alpha = 1.0f;
		
		batcher.beginBatch(Assets.enemiesTexture);
		
		int len = world.enemies.size();		
		for (int i = 0; i < len; i++) {
			
			// A negative velocity gives a negative width, which mirrors the sprite to face the way
			// it moves.
			float move = world.enemies.get(i).ENEMY_VELOCITY > 0 ? 1 : (-1);  
			
			// Normal enemies use a static region, glowing or attacking ones are animated by
			// stateTime, and hit ones fade.
			if(world.enemies.get(i).state == Enemies.ENEMY_NORMAL){
				
					batcher.drawSprite(world.enemies.get(i).position.x, world.enemies.get(i).position.y, Enemies.ENEMIES_SIZE[world.enemies.get(i).type][0] * world.enemies.get(i).size * move, Enemies.ENEMIES_SIZE[world.enemies.get(i).type][1] * world.enemies.get(i).size, Assets.enemiesRegion[world.enemies.get(i).type], alpha); 
			
			}else if( world.enemies.get(i).state == Enemies.ENEMY_GLOW || world.enemies.get(i).state == Enemies.ENEMY_ATTACK ){
				
				TextureRegion keyFrame  = Assets.enemiesAnimation[world.enemies.get(i).type].getKeyFrame(world.enemies.get(i).stateTime, 0);
				batcher.drawSprite(world.enemies.get(i).position.x, world.enemies.get(i).position.y, Enemies.ENEMIES_SIZE[world.enemies.get(i).type][0] * world.enemies.get(i).size * move, Enemies.ENEMIES_SIZE[world.enemies.get(i).type][1] * world.enemies.get(i).size, keyFrame, alpha); 
				
			}else if( world.enemies.get(i).state == Enemies.ENEMY_HIT ){
				
				// Alpha is 1 - stateTime. For example, it is 0.8 at 0.2 seconds, and about 0.7
				// when World removes the enemy after 0.3 seconds.
				batcher.drawSprite(world.enemies.get(i).position.x, world.enemies.get(i).position.y, Enemies.ENEMIES_SIZE[world.enemies.get(i).type][0] * world.enemies.get(i).size * move, Enemies.ENEMIES_SIZE[world.enemies.get(i).type][1] * world.enemies.get(i).size, Assets.enemiesRegion[world.enemies.get(i).type], alpha - world.enemies.get(i).stateTime);
			}
		}
		batcher.endBatch();
	}
	
	public void renderShots(){
		batcher.beginBatch(Assets.gameTexture);
		
		// The flash shows for the first 0.02 seconds after a shot, because World resets shotTime
		// whenever it fires.
		if(world.shotTime < 0.02f){
			batcher.drawSprite(FRUSTUM_WIDTH / 2, FRUSTUM_HEIGHT / 2 + 50, FRUSTUM_WIDTH, 550 , Assets.flashbangRegion, 1);
		}
		
		
		int len = world.shots.size();
		for (int i = 0; i < len; i++) {
			// Shots that hit are animated at 80 by 75, and other shots are a static 60 by 50
			// sprite.
			if (world.shots.get(i).state == Shot.SHOT_HIT) {

					shotAnimation = (world.shots.get(i).type == 0) ? Assets.shot1Animation : Assets.shot1Animation;
				
				TextureRegion keyFrame  = shotAnimation.getKeyFrame(world.shots.get(i).stateTime, 0);
				batcher.drawSprite(world.shots.get(i).position.x, world.shots.get(i).position.y, 80 , 75, keyFrame , 1);
				
			} else {
				
				batcher.drawSprite(world.shots.get(i).position.x, world.shots.get(i).position.y, 60 , 50, Assets.shotRegion , 1);
				
			}
		}
		batcher.endBatch();
	}
	
	public void renderEnemyShot(){
		
		int Elen = world.enemies.size();
		
		for (int j = 0; j < Elen; j++) {
			
			// Each attacking enemy gets a separate batch for its attack effect.
			if(world.enemies.get(j).isAttaking){
			
				batcher.beginBatch(Assets.gameTexture);
				
				float move = world.enemies.get(j).ENEMY_VELOCITY > 0 ? 1 : (-1);
				
				TextureRegion keyFrame  = Assets.enemyshot1Animation.getKeyFrame(world.enemies.get(j).stateTime, 0);
				
				// Enemies wider than 40 have the effect shifted 20 units against their move sign
				// and 50 units up. Narrower ones draw it at their centre.
				if(world.enemies.get(j).rectBounds.width > 40){
					batcher.drawSprite(world.enemies.get(j).position.x - (20 * move), world.enemies.get(j).position.y + 50, 40, 37, keyFrame , 1);
				}else{
					batcher.drawSprite(world.enemies.get(j).position.x, world.enemies.get(j).position.y, 40, 37, keyFrame , 1);
				}
				
				
				batcher.endBatch();
			}
		}
	}

	
	public void renderShield(){
		
		batcher.beginBatch(Assets.gameTexture);
		
		batcher.drawSprite(world.shield.position.x, world.shield.position.y, 800, 400, Assets.sheildRegion , 1);
		
		// The reload prompt shows only when ammo is empty, animated by World's total elapsed time.
		if(world.shotCant == 0){
			TextureRegion keyFrame  = Assets.reloadAnimation.getKeyFrame(world.deltaTime, 0);
			batcher.drawSprite(924, 120, 150, 50, keyFrame , 1);		
		}
		
		batcher.endBatch();
	}
	
	private void renderDamage(){
		if(world.gotHit){
			batcher.beginBatch(Assets.gameTexture);
			
			// The overlay is drawn at its native size with alpha equal to hitAlpha, so it fades
			// from 1 toward 0 as the hit resolves.
			batcher.drawSprite(FRUSTUM_WIDTH / 2, (FRUSTUM_HEIGHT / 2 ), Assets.damage1Region.width , Assets.damage1Region.height, Assets.damage1Region , world.hitAlpha);
			
			batcher.endBatch();
		}
	}
	
	private void renderItems(){
		
		int len = world.lifes.size();
		
		batcher.beginBatch(Assets.gameTexture);
		
		for (int i = 0; i < len; i++) {
			
			// Each life item is drawn as a 70 by 70 sprite.
			batcher.drawSprite(world.lifes.get(i).position.x, world.lifes.get(i).position.y, 70, 70, Assets.aidRegion, 1);
		}
		
		batcher.endBatch();
	}
}
