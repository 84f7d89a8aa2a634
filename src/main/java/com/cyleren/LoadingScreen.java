package com.cyleren;

import framework.Game;
import framework.gl.Camera2D;
import framework.gl.SpriteBatcher;
import framework.gl.TextureRegion;
import framework.impl.GLScreen;

import java.util.Random;

public class LoadingScreen extends GLScreen 
{      
	private float loadTime; 
	Random rand = new Random();
	Camera2D guiCam;
	SpriteBatcher batcher;
	
	private int type;
	TextureRegion loadingBar;
	
	private int num;
	
	public LoadingScreen(Game game, int type) 
	{
		super(game);
		guiCam = new Camera2D(glGraphics, 1024, 600);
		batcher = new SpriteBatcher(glGraphics, 1000);
		this.type = type;
		 // Assets.presente needs at least 10 entries, and screensRegion needs at least 12 for num
		 // 0 to 11.
		 Assets.playSound(Assets.presente[rand.nextInt(10)]);
		 // The loading bar is a 1 by 24 texel strip at v 1000 of tutorialTexture.
		 loadingBar = new TextureRegion(Assets.tutorialTexture, 0, 1000, 1, 24);
	     
	     num = rand.nextInt(12);
	}

	@Override
	public void update(float deltaTime) 
	{
		if(deltaTime > 0.1f)
		{
			deltaTime = 0.1f;
		}
		
		// Mostramos la pantalla de carga por segundos
		if(loadTime < 10)
		{
			loadTime += deltaTime;
		}
		else if(loadTime >= 10)
		{			
		  // 0 tipo inicial de mensaje con el juego
		  if(type == 0)
		  {
			  game.setScreen(new GameScreen(game));
		  }
		   // volvemos a la seleccion de niveles
		  else
		  {
			  game.setScreen(new levelSelectScreen(game));                  
		  }
		}
	}

	@Override
	public void present(float deltaTime) 
	{
		// estos niveles muestran su propia pantalla
		if(Settings.panelSelected == 0 || Settings.panelSelected == 1 || Settings.panelSelected == 9 || Settings.panelSelected == 10)
		{
			batcher.beginBatch(Assets.tutorialTexture); 
	        batcher.drawSprite(512, 300, 1024, 600, Assets.screensRegion[Settings.panelSelected], 1.0f);
	        batcher.endBatch();
		}
		else
		{
			// La pantalla a mostrar depende del numero aleatorio
			if(num < 6)
			{
				// texturas precargadas
		        batcher.beginBatch(Assets.tutorialTexture); 
	            batcher.drawSprite(512, 300, 1024, 600, Assets.screensRegion[num], 1.0f);
	            batcher.endBatch();
			}
			else
			{
				// texturas s/n cargadas
		        batcher.beginBatch(Assets.loadingTexture); 
	            batcher.drawSprite(512, 300, 1024, 600, Assets.screensRegion[num], 1.0f);
	            batcher.endBatch();
			}
		}
        		
        batcher.beginBatch(Assets.tutorialTexture);
        // For the first 5 s u2 grows with loadTime. After that it changes only when loadTime is an
        // exact multiple of 8, 9, 10 or 11.
        if(loadTime < 5)
    	{
            // cargamos dependiendo del tiempo de carga
    		loadingBar.u2 = (loadingBar.u1 + loadTime / 10 * 1024) / Assets.tutorialTexture.width;
    	    
    	}
        else if(loadTime % 8 == 0 || loadTime % 9 == 0 || loadTime % 10 == 0 || loadTime % 11 == 0)
        {
        	// cargamos dependiendo del tiempo de carga
    		loadingBar.u2 = (loadingBar.u1 + loadTime / 10 * 1024) / Assets.tutorialTexture.width;
    	    
        }
    	
    	// The bar fills the 1024 wide screen over the 10 s of loading and is centred at half its
    	// width, so the left edge stays at x 0. At 5 s the bar spans 0 to 512.
    	batcher.drawSprite(512 * loadTime / 10, 24, 1024 * loadTime / 10, 24, loadingBar, 1.0f); 
    	batcher.endBatch();
    	  	
	    batcher.beginBatch(Assets.fontTemplate);
	    Assets.font.drawText(batcher, "Cargando...", 100, 60);
		batcher.endBatch();
	}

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
