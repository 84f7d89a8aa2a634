/*
 * Shows the title screen, where the background and the play button fade in together and a tap on
 * play, once both are fully visible, opens levelSelectScreen. present drives the fade and the
 * button's horizontal position, while update reads touches. Only LOAD_GAME is ever assigned to
 * state, so each switch has one live case.
 */
package com.cyleren;

import android.util.Log;

import framework.Game;
import framework.Input.TouchEvent;
import framework.gl.Camera2D;
import framework.gl.SpriteBatcher;
import framework.impl.GLScreen;
import framework.math.OverlapTester;
import framework.math.Rectangle;
import framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class startMenuScreen extends GLScreen {
	private static final int LANGUAGE_GAME = 0;
	private static final int LOAD_GAME = 1;
	private static final int TYPE_GAME = 2;
	Camera2D guiCam; 
	SpriteBatcher batcher;
	Rectangle playBounds,backBounds,endlessBounds,levelBounds,optionBounds,exitBounds;
	Vector2 touchPoint;
	float alpha = 0.01f;
	/**
	 * Speed of the play button's slide, in world units per second.
	 */
	float move = 2000;
	int state;
	/**
	 * Horizontal centre of the play button; present moves it toward 512 and holds it there.
	 */
	float boundPosition = 512; 
	boolean fade = false;
	
	public startMenuScreen(Game game) {
		super(game);
		guiCam = new Camera2D(glGraphics, 1024,600);
		batcher= new SpriteBatcher(glGraphics,100);
		playBounds = new Rectangle(412,225,203,70);
		touchPoint = new Vector2();
		state = LOAD_GAME;
	}

	
	
	
	
	@Override
	public void update(float deltaTime) {
		switch(state){
		case LOAD_GAME:
			updateLoad();
			break;
		default:
			break;
		}

	}

	private void updateLoad() {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for(int i = 0; i < len; i++){
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_UP){
				touchPoint.set(event.x,event.y);	
				guiCam.touchToWorld(touchPoint);
				// the play button only reacts once the fade-in is complete
				if(alpha >= 1 && OverlapTester.pointInRectangle(playBounds, touchPoint)){
					Log.e("APP STATE: ", "PLAY PRESSED");
					game.setScreen(new levelSelectScreen(game));
					return;
				}
			}
		}
		
	}


	@Override
	public void present(float deltaTime) {
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		guiCam.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batcher.beginBatch(Assets.startBackgroundTexture);
		// The button below is drawn with this same alpha, so the two fade in together.
		if(alpha < 1)
			alpha *= 1.2f;
		batcher.drawSprite(512, 300, 1024, 600, Assets.startBackgroundRegion,alpha);
		batcher.endBatch();
		switch(state){
		case LOAD_GAME:
			// Moves right by move·deltaTime until it reaches 512, so from 300 with deltaTime 0.05
			// it goes to 400; at or past 512 it snaps to exactly 512.
			if(boundPosition < 512)
				boundPosition += move*deltaTime;
			else
				boundPosition = 512;
			break;
		}
		
		batcher.beginBatch(Assets.startBackgroundTexture);
		batcher.drawSprite(boundPosition,250, 203, 70, Assets.playButtonRegion,alpha);
		batcher.endBatch();
		
		gl.glDisable(GL10.GL_BLEND);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

}
