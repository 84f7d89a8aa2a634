/*
 * Runs the level-choice screen as a three-step state machine: a prologue message, a paged grid of
 * level portraits, and a mission briefing for the chosen level. update routes touches and present
 * draws, both switching on the shared state field. Both also depend on alpha and loading: present
 * raises alpha each frame as the background fades in, and once alpha has reached 1 it clears
 * loading, which unlocks the prologue and menu taps. Tap coordinates go through guiCam into the
 * 1024x600 world before being tested against the button and photo rectangles. Starting a level
 * stores the choice in Settings.panelSelected and hands over to LoadingScreen.
 */
package com.cyleren;

import framework.Game;
import framework.Input.TouchEvent;
import framework.gl.Camera2D;
import framework.gl.SpriteBatcher;
import framework.gl.TextureRegion;
import framework.impl.GLScreen;
import framework.math.OverlapTester;
import framework.math.Rectangle;
import framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class levelSelectScreen extends GLScreen {
	private static final int PROLOGO = 0;
	private static final int LEVEL_SELECTION = 1;
	private static final int START_LEVEL = 2;
	/**
	 * Current step, one of PROLOGO, LEVEL_SELECTION or START_LEVEL; a tap that changes it changes
	 * what present draws on the next frame.
	 */
	int state;
	Vector2 touchPoint;
	Camera2D guiCam; 
	SpriteBatcher batcher;
	Rectangle progNextBounds;
	Rectangle levelNextBounds;
	Rectangle levelPrevBounds;
	/**
	 * Tap areas for the five portrait slots of one page; the same five are reused on every page,
	 * and the page comes from index.
	 */
	Rectangle[] levelPhoto;
	Rectangle startGameBounds;
	Rectangle backGameBounds;
	/**
	 * True until the background fade in present completes; nothing sets it back to true, so
	 * returning from the briefing does not lock the menu again.
	 */
	boolean loading;
	boolean isPanSelected;
	int levelSelected;
	/**
	 * Page shown in the level menu, kept between 0 and 3 by the next and previous taps.
	 */
	int index;
	float fade;
	float alpha;
	/**
	 * Portraits looked up by level number, so level n uses entry n both in the menu grid and on
	 * the briefing.
	 */
	TextureRegion[] estudiantes = new TextureRegion[]{
			Assets.desaparecido1,            		 
			Assets.desaparecido2,
			Assets.desaparecido3,
			Assets.desaparecido4,
			Assets.desaparecido5,
	};
	
	

	public levelSelectScreen(Game game){
		super(game);
		
		progNextBounds = new Rectangle(720,35,203,70);
		levelNextBounds = new Rectangle(720,35,203,70);
		levelPrevBounds = new Rectangle(171,35,203,70);
		levelPhoto = new Rectangle[]{
				new Rectangle(30,390,130,140),
				new Rectangle(230,390,130,140),
				new Rectangle(430,390,130,140),
				new Rectangle(630,390,130,140),
				new Rectangle(830,390,130,140),
		};
		
		startGameBounds = new Rectangle(800,35,203,70);
		backGameBounds =  new Rectangle(500,35,203,70);
		loading = true;
		index = 0;
		fade = 1;
		// The fade starts at 1% opacity and present multiplies it by 1.2 per frame, so it passes 1
		// after 26 frames (0.01 × 1.2^26 ≈ 1.15), and loading clears on the frame after that.
		alpha = 0.01f;
		
		guiCam = new Camera2D(glGraphics, 1024,600);
		batcher= new SpriteBatcher(glGraphics,100);
		touchPoint = new Vector2();
		state = PROLOGO;
	}
	
	
	
	@Override
	public void update(float deltaTime) {
		// Caps a long frame, such as one after a pause, at 0.1 s.
		if(deltaTime > 0.1f)
			deltaTime = 0.1f;
		switch(state){
		case PROLOGO:
			updatePrologo(deltaTime);
			break;
		case LEVEL_SELECTION:
			updateLevelMenu(deltaTime);
			break;
		case START_LEVEL:
			updateStartLevel(deltaTime);
			break;
		default:
			break;
		}
		
	}

	private void updatePrologo(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for(int i = 0; i < len; i++){
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_UP){
				touchPoint.set(event.x,event.y);	
				guiCam.touchToWorld(touchPoint);
				// Next only counts after the fade-in and switches to the level menu.
				if(!isPanSelected && !loading && OverlapTester.pointInRectangle(progNextBounds, touchPoint))
					state = LEVEL_SELECTION;
				
			}
		}	
	}

	private void updateLevelMenu(float deltaTime) {
		// Taps are dropped until the fade-in completes.
		if(!loading){
			List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
			int len = touchEvents.size();
			for(int i = 0; i < len; i++){
				TouchEvent event = touchEvents.get(i);
				if(event.type == TouchEvent.TOUCH_UP){
					touchPoint.set(event.x,event.y);	
					guiCam.touchToWorld(touchPoint);
					
					// Next and previous keep index within 0..3; on page 3 a tap on next leaves
					// index unchanged, and on page 0 previous does nothing.
					if(index < 3 && OverlapTester.pointInRectangle(levelNextBounds, touchPoint))
						index++;
					if(index>0 && OverlapTester.pointInRectangle(levelPrevBounds, touchPoint))
						index--;
					for(int j= 0;j<levelPhoto.length;j++){
						if(OverlapTester.pointInRectangle(levelPhoto[j], touchPoint)){
							// Page 2, photo 3 gives level 13. Photos past the table's rows hold no
							// level, so a tap there does nothing.
							levelSelected = (index*5) + j;
							// only unlocked levels can be opened
							if(levelSelected < Settings.levelsdata.length && Settings.levelsdata[levelSelected][0] == 1)
								state = START_LEVEL;
						}
					}
				}
			}
		}
		
	}
	/**
	 * Briefing step: start commits the choice and back returns to the menu; unlike the other
	 * steps, this one does not wait on loading.
	 */
	private void updateStartLevel(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		for(int i = 0; i < len; i++){
			TouchEvent event = touchEvents.get(i);
			if(event.type == TouchEvent.TOUCH_UP){
				touchPoint.set(event.x,event.y);	
				guiCam.touchToWorld(touchPoint);
				if(OverlapTester.pointInRectangle(startGameBounds, touchPoint)){
					Settings.panelSelected = levelSelected;
					game.setScreen(new LoadingScreen(game,0));
					// Leaves at once so the remaining events are not handled by a screen that has
					// already been replaced.
					return;
				}if(OverlapTester.pointInRectangle(backGameBounds, touchPoint))
					state = LEVEL_SELECTION;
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
		
		//dibuja background
		if(alpha < 1)
			alpha *= 1.2f;
		else{
			// Reached on the frame after alpha first reaches 1, not on the frame where it crosses.
			loading = false;
		}
		batcher.beginBatch(Assets.startBackgroundTexture);
		// In the briefing step alpha is reset to 0.1 after every frame and raised to 0.12 just
		// before this draw, so the backdrop stays dim behind the mission text.
		batcher.drawSprite(512, 300, 1024, 600, Assets.levelBackgroundRegion,alpha);
		batcher.endBatch();
		
		//dibuja lo que coresponde dependiendo del estado
		switch(state){
		case PROLOGO:
			presentPrologo(deltaTime);
			break;
		case LEVEL_SELECTION:
			presentLevelMenu(deltaTime);
			break;
		case START_LEVEL:
			presentStartLevel();
		default:
			break;
		}
		
		gl.glDisable(GL10.GL_BLEND);
	}

	private void presentPrologo(float deltaTime) {
		
		if(!loading){
			batcher.beginBatch(Assets.desaparecidosTexture);
			batcher.drawSprite(537, 300, 1024, 300, Assets.mensaje,1);
			batcher.endBatch();
			batcher.beginBatch(Assets.startBackgroundTexture);
			batcher.drawSprite(821, 70, 203, 70, Assets.nextButtonRegion,1);
			batcher.endBatch();
		}
		
	}

	private void presentLevelMenu(float deltaTime) {
		batcher.beginBatch(Assets.desaparecidosTexture);
		// Cards start at x 100 and step 200 per entry; after every five entries x resets and
		// slidePos moves on to the next 1024-wide page.
		float cardX = 100.0f;
		int slidePos = 0;
		// Each card's x is -index·1024 + slidePos·1024 + cardX, so only cards whose page matches
		// index land on screen; with index 0 the third card (i=2) sits at 100 + 2·200 = 500.
		// Locked levels (column 0 equal to 0) get a shade drawn over them.
		for(int i =0; i<estudiantes.length;i++){
			if(i != 0 && (i%5) == 0){
				cardX= 100;
				slidePos++;
			}
			//level buttons
			batcher.drawSprite((index*-1*1024)+(slidePos*1024) +(cardX),600-estudiantes[i].height,estudiantes[i].width*1.2f,estudiantes[i].height*1.2f,estudiantes[i],1);
			//panel avaiability panel
			if(Settings.levelsdata[i][0] == 0)
				batcher.drawSprite((index*-1*1024)+(slidePos*1024) +(cardX),460,estudiantes[i].width*1.2f+4,estudiantes[i].height*1.2f+2,Assets.shade,1);
			cardX += 200;
		}
		batcher.endBatch();
		batcher.beginBatch(Assets.startBackgroundTexture);
		// Previous is drawn only from page 1 on and next only below page 3, matching the index
		// limits in updateLevelMenu.
		if(index> 0)
			batcher.drawSprite(35+Assets.prevButtonRegion.width,Assets.prevButtonRegion.height,Assets.prevButtonRegion.width,Assets.prevButtonRegion.height,Assets.prevButtonRegion,1);
		if(index < 3)
			batcher.drawSprite(1024-Assets.nextButtonRegion.width,Assets.nextButtonRegion.height,Assets.nextButtonRegion.width,Assets.nextButtonRegion.height,Assets.nextButtonRegion,1);
		batcher.endBatch();
		
	}
	private void presentStartLevel(){
		// Reset on every frame while the briefing shows, which keeps the background dim; after
		// back, the fade climbs again from 0.1.
		alpha = .1f;
		batcher.beginBatch(Assets.desaparecidosTexture);
		batcher.drawSprite(150, 300, estudiantes[levelSelected].width*2,estudiantes[levelSelected].height*2, estudiantes[levelSelected],1);
		batcher.drawSprite(600, 250, 350, 34, Assets.derribaMsg ,1);
		// Column 1 of the level row picks the goal text: 0 shows the time message, and any other
		// value shows the elimination message.
		if(Settings.levelsdata[levelSelected][1] == 0)
			batcher.drawSprite(680, 200, 520, 30, Assets.tiempoMsg ,1);
		else
			batcher.drawSprite(700, 200, 310, 30, Assets.eliminadoMsg ,1);
		batcher.endBatch();
		batcher.beginBatch(Assets.fontTemplate);
		// Levels are shown counting from 1, so levelSelected 0 reads "Misión: 1". Columns 5, 2, 4
		// and 3 of the row give objectives, minutes, score and best time in seconds.
		Assets.font.drawText(batcher, "Misión: "+ (levelSelected + 1), 400, 500); 
		Assets.font.drawText(batcher, "Objetivos: "+Settings.levelsdata[levelSelected][5],400, 450);
		Assets.font.drawText(batcher, "Tiempo: "+Settings.levelsdata[levelSelected][2]+" min(s)",400, 400);	
		Assets.font.drawText(batcher, "Puntuación: "+Settings.levelsdata[levelSelected][4],680, 450);
		Assets.font.drawText(batcher, "Mejor Tiempo: "+Settings.levelsdata[levelSelected][3] +" segs",680, 400);
		Assets.font.drawText(batcher, "Descripción: ",400, 350);
		batcher.endBatch();
		batcher.beginBatch(Assets.startBackgroundTexture);
		batcher.drawSprite(900, 70, Assets.startButtonRegion.width,Assets.startButtonRegion.height,Assets.startButtonRegion,1);
		batcher.drawSprite(600, 70, Assets.backButtonRegion.width,Assets.backButtonRegion.height,Assets.backButtonRegion,1);
		batcher.endBatch();
		
	}
	
	@Override
	public void pause() {
		// Writes Settings to storage each time the screen pauses.
		Settings.save(game.getFileIO());
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		
	}

}
