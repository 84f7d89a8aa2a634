/*
 * Runs one level as a state machine. update clamps the frame time and hands off to a handler for
 * the current state, and that handler reads touch events and may change state or screen. present
 * draws the level backdrop and then the overlay for that state. A World built for
 * Settings.panelSelected holds the gameplay, and WorldRenderer draws it only while running. The
 * world calls back through the anonymous listener, which plays sounds and resets some of the
 * world's once flags. The ready countdown leads to running, and the world's finished or game-over
 * state leads to end screens that save progress, restart, or return to level selection.
 */
package com.cyleren;

import framework.Game;
import framework.Input;
import framework.gl.Camera2D;
import framework.gl.Cronometer;
import framework.gl.SpriteBatcher;
import framework.gl.TextureRegion;
import framework.impl.GLScreen;
import framework.math.OverlapTester;
import framework.math.Rectangle;
import framework.math.Vector2;

import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GLScreen 
{
	/**
	 * Values for state; update and present both switch on it, so a new state needs a case in each.
	 */
	static final int GAME_LEVEL_END = 5;
	static final int GAME_LEVEL_LOST = 4;
	static final int GAME_OVER = 6;
	static final int GAME_PAUSED = 3;
	static final int GAME_READY = 1;
	static final int GAME_RUNNING = 2;
	
	// mensaje inical, bocetos, mensaje intermedio
	private boolean queremosShow;
	/**
	 * updateReady sets these as the countdown drops below 3 and 2 seconds, and nothing clears
	 * them. presentReady draws the first sign when llevaronShow is set and the second only when
	 * queremosShow is also set.
	 */
	private boolean llevaronShow;
	private float startTicks;
	/**
	 * Length of the ready countdown; crono is built from its int value, so 3.0f gives 3.
	 */
	private float startTime = 3.0f;
	/**
	 * updateLevelEnd and updateGameOver subtract fade*deltaTime from alpha while it is above 0.1.
	 * Game over sets fade to -1, so alpha grows: 0.95 becomes 1.05 after a 0.1 s frame.
	 */
	private float mainalpha = 0.05f, alpha = 0.05f, starAlpha = 0.1f, fade = 1.0f;
	
	/**
	 * updateReady calls startgame on every frame, and this flag keeps the vivos sound to a single
	 * play.
	 */
	private boolean vivosOnce = true;
	
	Vector2 origin;
	
	/**
	 * Eight 512x250 cells of levelTexture, two per row over four rows, read left to right. present
	 * picks one with panelSelected % 8, so panel 9 reuses cell 1.
	 */
	TextureRegion[] levelRegion = {new TextureRegion(Assets.levelTexture, 0f, 0f, 512f, 250f),
								  new TextureRegion(Assets.levelTexture, 512f, 0f, 512f, 250f),
								  new TextureRegion(Assets.levelTexture, 0f, 250f, 512f, 250f),
								  new TextureRegion(Assets.levelTexture, 512f, 250f, 512f, 250f),
								  new TextureRegion(Assets.levelTexture, 0f, 500f, 512f, 250f),
								  new TextureRegion(Assets.levelTexture, 512f, 500f, 512f, 250f),
								  new TextureRegion(Assets.levelTexture, 0f, 750f, 512f, 250f),
								  new TextureRegion(Assets.levelTexture, 512f, 750f, 512f, 250f)
								};
	
	
	private int state;
	Cronometer crono;
	Camera2D guiCam;
	Vector2 touchPoint;
	SpriteBatcher batcher;
	World world;
	World.WorldListener worldListener;
	WorldRenderer renderer;
	Rectangle controlBounds;
	Rectangle pauseBounds;
	
	// Botones parar nuevo juego o reanudar
	Rectangle resumeBounds;
	Rectangle quitBounds;
	Rectangle yesBounds;
	Rectangle noBounds;
	
	public GameScreen(Game game) 
	{
		super(game);
		state = GAME_READY;
		crono = new Cronometer(0, (int)startTime);
		// All the bounds below are in this 1024x600 space; touches are converted into it with
		// touchToWorld before testing.
		guiCam = new Camera2D(glGraphics, 1024, 600);
		touchPoint = new Vector2();
		batcher = new SpriteBatcher(glGraphics, 1000);
		
		// Inicializamos el worldlistener
		worldListener = new World.WorldListener() 
		{			
			@Override
			public void shot() 
			{
				Assets.playSound(Assets.shot);
			}	
			
			// After playing, this callback sets world.enemySoundOnce to false; damage and
			// ricochets do the same with their own flags.
			@Override
			public void enemyshoot() 
			{
				Assets.playSound(Assets.enemyShot);
				world.enemySoundOnce = false;
			}			
			
			@Override
			public void enemyhit() 
			{
				// nextFloat above 0.5 picks grunt1 and anything else picks grunt2, giving roughly
				// even odds.
				Random rand = new Random();
				if(rand.nextFloat() > 0.5f)
				{
					Assets.playSound(Assets.grunt1);
				}
				else
				{
					Assets.playSound(Assets.grunt2);
				}
			}	
			
			@Override
			public void damage() 
			{
				Assets.playSound(Assets.damage);
				world.damageSoundOnce = false;
			}	
			
			@Override
			public void recharge() 
			{
				Assets.playSound(Assets.recharge);
			}	
			
			@Override
			public void reload() 
			{
				Assets.playSound(Assets.reload);
			}	
			
			@Override
			public void startgame()
			{
				if(vivosOnce)
				{
					Assets.playSound(Assets.vivos);
					vivosOnce = false;						
				}
			}	
			
			@Override
			public void pause() 
			{
				
			}
			
			@Override
			public void life()
			{
				Assets.playSound(Assets.life);									
			}
			
			@Override
			public void ricochets() 
			{
				Assets.playSound(Assets.ricochet);
				world.ricochetSoundOnce = false;
			}
		};
		
		// The world is built for the selected panel and gets the listener assigned just above; the
		// renderer shares the same world and listener.
		world = new World(worldListener, Settings.panelSelected);
		renderer = new WorldRenderer(glGraphics, batcher, world, worldListener);
		
		// Indicamos los rectangulos para los dedos
		controlBounds = new Rectangle(0, 0, 1024, 500);
		// A 60x60 box at x 482 to 542, y 540 to 600, around the pause sprite drawn at (512,570).
		// It lies above controlBounds (y 0 to 500), so the two never overlap.
		pauseBounds = new Rectangle(482, 540, 60, 60);
		
		// botones pausa
		resumeBounds = new Rectangle(600, 215, 203, 70);
		// Resume and yes share x 600 to 803, and quit and no share x 200 to 403, all at y 215 to
		// 285. These match the 203x70 buttons drawn centred at (700,250) and (300,250).
		quitBounds = new Rectangle(200, 215, 203, 70);
		
		// boton si fin del nivel
		yesBounds = new Rectangle(600, 215, 203, 70);
		// boton no fin del nivel
		noBounds = new Rectangle(200, 215, 203, 70);
	}

	@Override
	public void update(float deltaTime) 
	{
		// Caps a frame at 0.1 s, so a long stall advances the countdown and the world by at most
		// that much.
		if(deltaTime > 0.1f)
		{
			deltaTime = 0.1f;
		}
		
		switch(state)
		{
			case GAME_READY:
				updateReady(deltaTime);
				break;
			case GAME_RUNNING:
				updateRunning(deltaTime);
				break;
			case GAME_PAUSED:
				updatePaused();
				break;
			case GAME_LEVEL_LOST:
				updateLevelLost();
				break;
			case GAME_LEVEL_END:
				updateLevelEnd(deltaTime);
				break;
			case GAME_OVER:
				updateGameOver(deltaTime);
				break;
		}		
	}

	private void updateReady(float deltaTime) 
	{
		world.listener.startgame();
		
		// While its seconds fall under 3 and then under 2, the two signs are switched on. When
		// crono reports stopped, play begins.
		crono.convertToRemainingTime(deltaTime);
		
		// mostramos los letreros
		if(crono.getSeconds() < 3.0f)
		{
			llevaronShow = true;
		}
		if(crono.getSeconds() < 2.0f)
		{
			queremosShow = true;
		}
		
		
		// si nos paramos en el tiempo restante, continuamos con el 
		// siguiente estado
		if(crono.hasStopped())
		{
		     state = GAME_RUNNING;
		}
	}
	
	private void updateRunning(float deltaTime) 
	{
		// De todo el input del usuario solo recuperamos los eventos de tocar la pantalla
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		// The same event list is scanned twice: first for lifts, then for presses. Any event that
		// returns early also skips world.update for this frame.
		int len = touchEvents.size();
		
		// Revisamos si el usuario está presionando el boton de pause, si es así, no
		// necesitamos considerar otro toque
		for(int i = 0; i < len; i++)
		 {
		      Input.TouchEvent event = touchEvents.get(i);
		      // solo los eventos de levantar el dedo
		      if(event.type != Input.TouchEvent.TOUCH_UP) continue;
		      
		          touchPoint.set(event.x, event.y);
		          // Converts the raw touch into the 1024x600 camera space that the bounds use.
		          guiCam.touchToWorld(touchPoint);
		          
		          if(OverlapTester.pointInRectangle(pauseBounds, touchPoint)) 
		          {      
		              state = GAME_PAUSED;
		              return;
		          }
		          // Si tocan la zona de control
                  if(OverlapTester.pointInRectangle(controlBounds, touchPoint)) 
                  {
                	  // si no hay recarga (area de juego)
                	  if(touchPoint.y > 50)
                	  {
                		  // activamos sonido de recarga
                		  if(touchPoint.y < 200 && touchPoint.x > 900)
                		  {
                			  // A lift in the reload corner (x > 900, y < 200) plays the recharge
                			  // sound, drops the shield and sets reloadOnce. Example: (950,100)
                			  // lands here, while (500,300) falls to the shot branch.
                			  worldListener.recharge();
                			  world.shield.state = Shield.SHIELD_OFF;
                			  world.reloadOnce = true;
                		  }
                		  else
                		  {
                			  // activamos sonido de disparar
                  	      	  Assets.playSound(Assets.shot);
                  	      	  // Stores the lift point as the shot target for world.update to use.
                  	      	  world.shootpos.set(touchPoint.x, touchPoint.y);
                		  }                		  
                	  }
                	  // Any lift inside controlBounds ends the method here, even at y ≤ 50 where
                	  // it does nothing. A later lift or any press in this frame is then not
                	  // handled.
                	  return;
                  }         
		 }
		
		// Revisamos los toques del usuario
		 for(int i = 0; i < len; i++) 
		 {
			  Input.TouchEvent event = touchEvents.get(i);
		      // solo los eventos de apoyar el dedo
		      if(event.type != Input.TouchEvent.TOUCH_DOWN) continue;
		      touchPoint.set(event.x, event.y);
		      guiCam.touchToWorld(touchPoint);
		
		      if(OverlapTester.pointInRectangle(controlBounds, touchPoint)) 
		      {
		    	  // si no hay recarga (area de juego)
            	  if(touchPoint.y < 500)
            	  {
            		  // activamos sonido de recarga
	      			  if(touchPoint.y < 150 && touchPoint.x > 900)
	      			  {
	      				  // A press in the corner x > 900, y < 150 raises the shield, refills to 7
	      				  // shots and empties world.shots. The matching lift in the corner lowers
	      				  // the shield again.
	      				  world.shield.state = Shield.SHIELD_ON;	      				
	      				  // Recargamos el arma
	      				  world.shotCant = 7;
	      					
	      				  // Limpiamos todas las balas
	      				  world.shots.removeAll(world.shots);
	      			  }
	      			  else
	      			  {
		      			// Reiniciamos la posición de disparo
		                world.shootpos.set(-1, -1);
	      			  }      				  
            	  }   
		    	  // A press elsewhere sets shootpos to (-1,-1), so a target exists only after the
		    	  // finger lifts.
		    	  return;
		      }  
		}
		 
		// Definimos que acciones se realizaran
		world.update(deltaTime);
		// nivel superado
		if(world.state == World.WORLD_LEVEL_FINISHED) 
		{
			state = GAME_LEVEL_END;
		}
		// fin del juego
		if(world.state == World.WORLD_GAME_OVER)
		{
			state = GAME_OVER;
			
			// Sets up the values that updateGameOver changes each frame.
			fade = -1.0f;
			alpha = 0.95f;
		}
	}
	
	/**
	 * Only lifts count here. Resume returns to play, and quit opens LoadingScreen type 1, which
	 * shows for 10 seconds and then opens level selection. The world is not updated while paused.
	 */
	private void updatePaused() 
	{
		 List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		 int len = touchEvents.size();
		 
		 for(int i = 0; i < len; i++)
	     {
			  Input.TouchEvent event = touchEvents.get(i);
			  if(event.type != Input.TouchEvent.TOUCH_UP) continue;
			  
			  touchPoint.set(event.x, event.y);
			  guiCam.touchToWorld(touchPoint);
			
			  if(OverlapTester.pointInRectangle(resumeBounds, touchPoint)) 
			  {
				
				  state = GAME_RUNNING;
				  return;
			  }
			
			  if(OverlapTester.pointInRectangle(quitBounds, touchPoint))
			  {
				  game.setScreen(new LoadingScreen(game, 1));
				  return;
			  }
	      }
	}

	/**
	 * Only yesBounds is tested here, matching the single next button drawn by presentLevelEnd.
	 */
	private void updateLevelEnd(float deltaTime) 
	 {
		// realizamos el fade
		if(alpha > 0.1f)
		{
			this.alpha -= fade * deltaTime;// FADE VARIABLE
		}
			
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		
		for(int i = 0; i < len; i++) 
		 {
		      Input.TouchEvent event = touchEvents.get(i);
		      
		      if(event.type != Input.TouchEvent.TOUCH_UP) continue;
		      
	          touchPoint.set(event.x, event.y);
	          guiCam.touchToWorld(touchPoint);
		        
	          if(OverlapTester.pointInRectangle(yesBounds, touchPoint))
	          {
	        	
	        	// Stores the elapsed time in seconds, so 2:15 becomes 135, plus the score for the
	        	// current level.
	        	Settings.levelsdata[Settings.panelSelected][3] = world.crono.getMinutes() * 60 + world.crono.getSeconds();
	        	// Column 4 takes the score, replacing whatever was stored before. Column 0 of the
	        	// next row is set to 1 to unlock it, which is skipped on the last panel so the
	        	// index stays in range. Saving happens before the screen change.
	        	Settings.levelsdata[Settings.panelSelected][4] = world.score;
	        		
	        	// desbloqueamos el siguiente nivel, si lo hay
	        	if(Settings.panelSelected + 1 < Settings.levelsdata.length)
	        		Settings.levelsdata[Settings.panelSelected + 1][0] = 1;	            
	        		            
	        	// guardamos los datos
	        	Settings.save(game.getFileIO());
	        			        	            
	        	// volvemos a la seleccion de niveles
	        	game.setScreen(new LoadingScreen(game, 1));
	        	return;
	          }
		 }	
	}
	
	private void updateLevelLost() 
	{
		
	}
	
	/**
	 * Yes builds a fresh GameScreen, which replays the same Settings.panelSelected; no returns
	 * through LoadingScreen type 1.
	 */
	private void updateGameOver(float deltaTime) 
	{
		// realizamos el fade
		if(alpha > 0.1f)
		{
			this.alpha -= fade * deltaTime;// FADE VARIABLE
		}	
		
		List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
		int len = touchEvents.size();
		
		for(int i = 0; i < len; i++) 
		 {
		      Input.TouchEvent event = touchEvents.get(i);
		      
		      if(event.type != Input.TouchEvent.TOUCH_UP) continue;
		      
	          touchPoint.set(event.x, event.y);
	          guiCam.touchToWorld(touchPoint);
		        
	          if(OverlapTester.pointInRectangle(yesBounds, touchPoint)) 
	          {
	        	game.setScreen(new GameScreen(game));	          
	        	return;
	          }    
	          if(OverlapTester.pointInRectangle(noBounds, touchPoint)) 
	          {
	        	game.setScreen(new LoadingScreen(game, 1));	          
	        	return;
	          }    
		 }			
	}
	
	@Override
	public void present(float deltaTime) 
	{
		// Every state first clears the screen, sets the 1024x600 camera and enables alpha
		// blending, then draws the level backdrop. Blending is turned off again at the end.
		GL10 gl = glGraphics.getGL();
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		guiCam.setViewportAndMatrices();
		
		// Para poder usar transparencia
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		// Interfaz de todos los niveles en la misma textura
		batcher.beginBatch(Assets.levelTexture);
		// The backdrop is centred at (512,350) and is 550 tall, so it spans y 75 to 625.
		batcher.drawSprite(512, 350, 1024, 550, levelRegion[Settings.panelSelected % 8], 1f);
		batcher.endBatch();
		
		switch(state)
		{
			case GAME_READY:
				presentReady(deltaTime);
				break;
			case GAME_RUNNING:
				 // Only the running state draws the world itself; the other states show the
				 // backdrop with their overlay.
				 renderer.render();
				 presentRunning();
				 break;
			case GAME_PAUSED:
				presentPaused(deltaTime);
				break;
			case GAME_LEVEL_LOST:
				presentLevelLost(deltaTime);
				break;
			case GAME_LEVEL_END:
				presentLevelEnd(deltaTime);
				break;
			case GAME_OVER:
				presentGameOver();
				break;
		}
				
		gl.glDisable(GL10.GL_BLEND);
	}

	/**
	 * Both signs come from tutorialTexture at twice their region size, inside a single batch.
	 */
	private void presentReady(float deltaTime) 
	{
		if(llevaronShow)
		{			
			batcher.beginBatch(Assets.tutorialTexture);
			batcher.drawSprite(400, 400, Assets.llevaronRegion.width * 2.0f, Assets.llevaronRegion.height * 2.0f, Assets.llevaronRegion, 1.0f);
	        if(queremosShow)
	        {
	        	batcher.drawSprite(600, 200, Assets.queremosRegion.width * 2.0f, Assets.queremosRegion.height * 2.0f, Assets.queremosRegion, 1.0f);
	        }
	        batcher.endBatch();
		}       
	}
	
	/**
	 * Each beginBatch takes one texture, so the HUD images, text and counters are drawn in
	 * separate batches.
	 */
	private void presentRunning() 
	{
		batcher.beginBatch(Assets.gameTexture);
		batcher.drawSprite(150, 575, -450, 100, Assets.menuSlideRegion, 1.0f);
	    batcher.drawSprite(874, 575, 450, 100, Assets.menuSlideRegion, 1.0f);
	    
	    batcher.drawSprite(512, 35, 1024, 70, Assets.blackAreaRegion, 1.0f);
        
	    batcher.drawSprite(512,  570, Assets.pauseRegion.width, Assets.pauseRegion.height, Assets.pauseRegion, 1.0f);
	    batcher.endBatch();
	    
	    batcher.beginBatch(Assets.fontTemplate);
	    Assets.font.drawText(batcher, "Enemigos: " + world.enemyCant, 730, 580);
	    Assets.font.drawText(batcher, "Puntos: " + world.score, 30, 580);
	    Assets.font.drawText(batcher, "Tiempo: " + world.crono.getTime(), 30, 545);
	    
	    Assets.font.drawText(batcher, "Vidas:", 30, 30);
	    Assets.font.drawText(batcher, "Ammo: ", 750, 30);
        batcher.endBatch();       
        
        if(world.shotCant > 0)
        {
        	 batcher.beginBatch(Assets.gameTexture);
           
        	 // One bullet per remaining shot, 20 apart from x 850; with 7 shots the last is at
        	 // 970.
        	 for(int i = 0; i < world.shotCant; i++)
             {
               batcher.drawSprite(850 + i * 20, 30, 25, 70, Assets.bulletRegion, 1.0f);
             }        
        	 batcher.endBatch();
        }
        if(world.aidCant > 0)
        {
        	  batcher.beginBatch(Assets.gameTexture);
            
        	  // One aid icon per aid, 60 apart from x 150; three aids sit at 150, 210 and 270.
        	  for(int i = 0; i < world.aidCant; i++)
              {
                batcher.drawSprite(150 + i * 60, 30, 50, 50, Assets.aidRegion, 1.0f);
              }        
        	  batcher.endBatch();
        }  
        
	}

	/**
	 * The yes sprite at x 700 lies over resumeBounds and the no sprite at x 300 over quitBounds.
	 */
	private void presentPaused(float deltaTime) 
	{
		batcher.beginBatch(Assets.startBackgroundTexture);
		batcher.drawSprite(512, 450, 424, 52, Assets.pauseTitleRegion, 1.0f);
		batcher.drawSprite(512, 350, 172, 34, Assets.continueTitleRegion, 1.0f);
        batcher.drawSprite(300, 250, 203, 70, Assets.noButtonRegion, 1.0f);
        batcher.drawSprite(700, 250, 203, 70, Assets.yesButtonRegion, 1.0f);
   	    batcher.endBatch();
	}
	
	private void presentLevelEnd(float deltaTime) 
	{				
		batcher.beginBatch(Assets.startBackgroundTexture);
		// mision
		batcher.drawSprite(512, 500, 424, 60, Assets.missionRegion, 1.0f);          
		// completada
		batcher.drawSprite(512, 450, 600, 60, Assets.completeRegion, 1.0f);     	
        // botón para el siguiente nivel
        	batcher.drawSprite(700, 250, 203, 70, Assets.nextButtonRegion, 1.0f);            		        
   	   batcher.endBatch();
	}
	
	private void presentLevelLost(float deltaTime) 
	{
		
	}	
	
	/**
	 * Yes at x 700 restarts the level and no at x 300 leaves, matching the bounds tested in
	 * updateGameOver.
	 */
	private void presentGameOver() 
	{
		batcher.beginBatch(Assets.startBackgroundTexture);
	    // mision
		batcher.drawSprite(512, 500, 424, 60, Assets.missionRegion, 1.0f);              
		// fracaso
		batcher.drawSprite(512, 450, 400, 60, Assets.failedRegion, 1.0f);     
		// reintentar
		batcher.drawSprite(512, 350, 400, 40, Assets.retryRegion, 1.0f);           
        
        batcher.drawSprite(300, 250, 203, 70, Assets.noButtonRegion, 1.0f);
        batcher.drawSprite(700, 250, 203, 70, Assets.yesButtonRegion, 1.0f);
   	   batcher.endBatch();	
	}
	
	/**
	 * Pausing does not save anything here; progress is written only when yes is tapped at level
	 * end.
	 */
	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume()
	{
		
	}

	@Override
	public void dispose() 
	{
		
	}
}
