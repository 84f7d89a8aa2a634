/*
 * Holds the game's shared images, animations, font and sounds in static fields that load fills
 * from a GLGame and other code reads directly. load opens each image file as a Texture, then cuts
 * it into TextureRegion rectangles and multi-frame Animation objects that all refer to that
 * texture, and it creates Sound objects through the game's audio. reload later calls reload on the
 * same eight Texture instances without reassigning any field, so the regions and animations that
 * load built stay tied to them. playSound is a small wrapper that plays a given Sound. load must
 * run before reload, or before playSound is given one of these fields, because until then every
 * field not set at its declaration is null.
 */
package com.cyleren;

import framework.Sound;
import framework.gl.Animation;
import framework.gl.Font;
import framework.gl.Texture;
import framework.gl.TextureRegion;
import framework.impl.GLGame;

public class Assets {
	
	/**
	 * load cuts every region declared from here down to levelBackgroundRegion out of this one
	 * texture.
	 */
	public static Texture startBackgroundTexture;
	 public static TextureRegion startBackgroundRegion;
	 public static TextureRegion playButtonRegion;
	 public static TextureRegion startButtonRegion;
	 public static TextureRegion backButtonRegion;
	 public static TextureRegion nextButtonRegion;
	 public static TextureRegion prevButtonRegion;
	 public static TextureRegion exitButtionRegion;
	 public static TextureRegion noButtonRegion;
	 public static TextureRegion yesButtonRegion;
	 public static TextureRegion pauseTitleRegion;
	 public static TextureRegion continueTitleRegion;
	 public static TextureRegion missionRegion;
	 public static TextureRegion completeRegion;
	 public static TextureRegion failedRegion;
	 public static TextureRegion retryRegion;
	 public static TextureRegion levelBackgroundRegion;
	
	 /**
	  * load cuts all regions from mensaje through shade out of this texture.
	  */
	 public static Texture desaparecidosTexture;
	 public static TextureRegion mensaje;
	 public static TextureRegion derribaMsg;
	 public static TextureRegion tiempoMsg;
	 public static TextureRegion eliminadoMsg;
	 public static TextureRegion desaparecido1;
	 public static TextureRegion desaparecido2;
	 public static TextureRegion desaparecido3;
	 public static TextureRegion desaparecido4;
	 public static TextureRegion desaparecido5;
	 public static TextureRegion desaparecido6;
	 public static TextureRegion desaparecido7;
	 public static TextureRegion desaparecido8;
	 public static TextureRegion desaparecido9;
	 public static TextureRegion desaparecido10;
	 public static TextureRegion desaparecido11;
	 public static TextureRegion desaparecido12;
	 public static TextureRegion desaparecido13;
	 public static TextureRegion desaparecido14;
	 public static TextureRegion desaparecido15;
	 public static TextureRegion desaparecido16;
	 public static TextureRegion desaparecido17;
	 public static TextureRegion desaparecido18;
	 public static TextureRegion desaparecido19;
	 public static TextureRegion desaparecido20;
	 public static TextureRegion desaparecido21;
	 public static TextureRegion desaparecido22;
	 public static TextureRegion desaparecido23;
	 public static TextureRegion desaparecido24;
	 public static TextureRegion desaparecido25;
	 public static TextureRegion desaparecido26;
	 public static TextureRegion desaparecido27;
	 public static TextureRegion desaparecido28;
	 public static TextureRegion desaparecido29;
	 public static TextureRegion desaparecido30;
	 public static TextureRegion desaparecido31;
	 public static TextureRegion desaparecido32;
	 public static TextureRegion desaparecido33;
	 public static TextureRegion desaparecido34;
	 public static TextureRegion desaparecido35;
	 public static TextureRegion desaparecido36;
	 public static TextureRegion desaparecido37;
	 public static TextureRegion desaparecido38;
	 public static TextureRegion desaparecido39;
	 public static TextureRegion desaparecido40;
	 public static TextureRegion desaparecido41;
	 public static TextureRegion desaparecido42;
	 public static TextureRegion desaparecido43;
	 public static TextureRegion shade;
	
	 public static Texture tutorialTexture;
	 public static Texture loadingTexture;
	 /**
	  * After load this holds twelve regions: indexes 0 to 5 come from tutorialTexture and indexes
	  * 6 to 11 from loadingTexture.
	  */
	 public static TextureRegion[] screensRegion;
	 public static TextureRegion queremosRegion;
	 public static TextureRegion llevaronRegion;
	 
	 
	 /**
	  * This texture is the source of the regions below, through sheildRegion, and of every frame
	  * in the shot, enemy shot and reload animations.
	  */
	 public static Texture gameTexture;
	 public static TextureRegion aidRegion;
	 public static TextureRegion damage1Region;
	 public static TextureRegion damage2Region;
	 public static TextureRegion pauseRegion;
	 public static TextureRegion bulletRegion;
	 public static TextureRegion clearRegion;
	 public static TextureRegion flashbangRegion;
	 public static TextureRegion menuSlideRegion;
	 
	 /**
	  * This texture is loaded and reloaded, but no region is cut from it in this class.
	  */
	 public static Texture levelTexture;
	
	 public static TextureRegion blackAreaRegion;
	 public static TextureRegion shotRegion;
	 public static TextureRegion sheildRegion;
	 
	 public static Animation shot1Animation;
	 public static Animation shot2Animation;
	 public static Animation enemyshot1Animation;
	 public static Animation enemyshot2Animation;
	 public static Animation reloadAnimation;
	 
	 /**
	  * This array is allocated at class initialisation with eight empty slots that load fills.
	  * Index i here and index i in enemiesAnimation refer to the same column of enemiesTexture.
	  */
	 public static TextureRegion[] enemiesRegion = new TextureRegion[8];
	 public static Texture enemiesTexture;
	 public static Animation[] enemiesAnimation = new Animation[8];
	 
	 public static Font font;
	 public static Texture fontTemplate;
	 
	 public static Font badFont, goodFont, scoreFont;
	 
	 public static Sound grunt1, grunt2, life, recharge, shot, enemyShot, ricochet, damage, reload;
	 
	 public static Sound vivos;
	 
	 /**
	  * The array is sized and filled inside load, so it stays null until load runs.
	  */
	 public static Sound[] presente;
	
	/**
	 * Each call builds new Texture, region, animation and sound objects. A repeat call replaces
	 * screensRegion and presente with new arrays but refills the same two enemies arrays that were
	 * allocated at declaration.
	 */
	public static void load (GLGame game ) {
		
		startBackgroundTexture = new Texture(game, "startTexture.png");
		// Region arguments read as x, y, width and height in texture pixels. The start background
		// spans x 0 to 570 and y 0 to 300, and the level background starts just below it at y 301.
		startBackgroundRegion = new TextureRegion(startBackgroundTexture, 0,0, 570, 300);
		levelBackgroundRegion = new TextureRegion(startBackgroundTexture, 0,301, 1024, 578);
		// The eight buttons form a grid of 203 by 70 cells. One column sits at x 570 and the other
		// at x 773 (570 + 203), with rows at y 0, 70, 140 and 210.
		playButtonRegion = new TextureRegion(startBackgroundTexture, 570,0,203,70);
		startButtonRegion = new TextureRegion(startBackgroundTexture, 570,70,203,70);
		backButtonRegion = new TextureRegion(startBackgroundTexture, 570,140,203,70);
		nextButtonRegion = new TextureRegion(startBackgroundTexture, 570,210,203,70);
		prevButtonRegion = new TextureRegion(startBackgroundTexture, 773,210,203,70);
		exitButtionRegion = new TextureRegion(startBackgroundTexture, 773,140,203,70);
		noButtonRegion = new TextureRegion(startBackgroundTexture, 773,70,203,70);
		yesButtonRegion = new TextureRegion(startBackgroundTexture, 773,0,203,70);
		// The title strips sit in the band from y 888 down, below the level background, which ends
		// at y 879 (301 + 578).
		pauseTitleRegion = new TextureRegion(startBackgroundTexture, 0,888,424,52);
		continueTitleRegion = new TextureRegion(startBackgroundTexture, 0,958,172,34);
		missionRegion = new TextureRegion(startBackgroundTexture, 450,888,180,52);
		completeRegion = new TextureRegion(startBackgroundTexture, 650,888,270,52);
		failedRegion = new TextureRegion(startBackgroundTexture, 650,940,204,40);
		retryRegion = new TextureRegion(startBackgroundTexture, 180,954,204,28);
		
		desaparecidosTexture = new Texture(game, "desaparecidos.png");
		// mensaje spans the full 1024 width from y 700. The three short strips share rows at y 960
		// and 990 beneath it.
		mensaje = new TextureRegion(desaparecidosTexture, 0, 700, 1024, 260);
		derribaMsg = new TextureRegion(desaparecidosTexture, 0, 960, 350, 34);
		tiempoMsg = new TextureRegion(desaparecidosTexture, 350, 960, 520, 30);
		eliminadoMsg = new TextureRegion(desaparecidosTexture, 350, 990, 310, 30);
		// The 43 numbered regions run left to right in rows that start at y 0, 140, 280, 418 and
		// 560. Every region is 140 tall, but widths vary from 102 to 128, so each entry carries
		// its own x and width instead of following a fixed step.
		desaparecido1 = new TextureRegion(desaparecidosTexture, 0, 0, 126, 140);
		desaparecido2 = new TextureRegion(desaparecidosTexture ,126, 0, 106, 140);
		desaparecido3 = new TextureRegion(desaparecidosTexture ,234, 0, 118, 140);
		desaparecido4 = new TextureRegion(desaparecidosTexture ,352, 0, 114, 140);
		desaparecido5 = new TextureRegion(desaparecidosTexture ,466, 0, 112, 140);
		desaparecido6 = new TextureRegion(desaparecidosTexture ,578, 0, 114, 140);
		desaparecido7 = new TextureRegion(desaparecidosTexture ,692, 0, 108, 140);
		desaparecido8 = new TextureRegion(desaparecidosTexture ,800, 0, 116, 140);
		desaparecido9 = new TextureRegion(desaparecidosTexture ,916, 0, 108, 140);
		desaparecido10 = new TextureRegion(desaparecidosTexture ,0, 140, 110, 140);
		desaparecido11 = new TextureRegion(desaparecidosTexture ,110, 140, 118, 140);
		desaparecido12 = new TextureRegion(desaparecidosTexture ,228, 140, 116, 140);
		desaparecido13 = new TextureRegion(desaparecidosTexture ,334, 140, 128, 140);
		desaparecido14 = new TextureRegion(desaparecidosTexture ,462, 140, 116, 140);
		desaparecido15 = new TextureRegion(desaparecidosTexture ,578, 140, 116, 140);
		desaparecido16 = new TextureRegion(desaparecidosTexture ,694, 140, 110, 140);
		desaparecido17 = new TextureRegion(desaparecidosTexture ,804, 140, 102, 140);
		desaparecido18 = new TextureRegion(desaparecidosTexture ,908, 140, 110, 140);
		desaparecido19 = new TextureRegion(desaparecidosTexture ,0, 280, 112, 140);
		desaparecido20 = new TextureRegion(desaparecidosTexture ,112, 280, 110, 140);
		desaparecido21 = new TextureRegion(desaparecidosTexture ,222, 280, 112, 140);
		desaparecido22 = new TextureRegion(desaparecidosTexture ,332, 280, 116, 140);
		desaparecido23 = new TextureRegion(desaparecidosTexture ,448, 280, 118, 140);
		desaparecido24 = new TextureRegion(desaparecidosTexture ,566, 280, 120, 140);
		desaparecido25 = new TextureRegion(desaparecidosTexture ,686, 280, 124, 140);
		desaparecido26 = new TextureRegion(desaparecidosTexture ,810, 280, 112, 140);
		desaparecido27 = new TextureRegion(desaparecidosTexture ,922, 280, 104, 140);
		desaparecido28 = new TextureRegion(desaparecidosTexture ,0, 418, 104, 140);
		desaparecido29 = new TextureRegion(desaparecidosTexture ,104, 418, 120, 140);
		desaparecido30 = new TextureRegion(desaparecidosTexture ,224, 418, 118, 140);
		desaparecido31 = new TextureRegion(desaparecidosTexture ,342, 418, 114, 140);
		desaparecido32 = new TextureRegion(desaparecidosTexture ,454, 418, 112, 140);
		desaparecido33 = new TextureRegion(desaparecidosTexture ,566, 418, 118, 140);
		desaparecido34 = new TextureRegion(desaparecidosTexture ,684, 418, 114, 140);
		desaparecido35 = new TextureRegion(desaparecidosTexture ,798, 418, 104, 140);
		desaparecido36 = new TextureRegion(desaparecidosTexture ,902, 418, 104, 140);
		desaparecido37 = new TextureRegion(desaparecidosTexture ,0, 560, 120, 140);
		desaparecido38 = new TextureRegion(desaparecidosTexture ,120, 560, 124, 140);
		desaparecido39 = new TextureRegion(desaparecidosTexture ,244, 560, 120, 140);
		desaparecido40 = new TextureRegion(desaparecidosTexture ,364, 560, 114, 140);
		desaparecido41 = new TextureRegion(desaparecidosTexture ,478, 560, 126, 140);
		desaparecido42 = new TextureRegion(desaparecidosTexture ,604, 560, 112, 140);
		desaparecido43 = new TextureRegion(desaparecidosTexture ,716, 560, 104, 140);
		// shade is taken from the last row, after desaparecido43, with the same 140 height.
		shade = new TextureRegion(desaparecidosTexture ,824, 560, 126, 140);
		
		tutorialTexture = new Texture(game, "tutorial.png");
		loadingTexture = new Texture(game, "loading.png");
		screensRegion = new TextureRegion[12];
		// Each screen is a 512 by 300 cell in a grid of two columns and three rows. In
		// tutorialTexture, index 0 is the right cell of the top row and index 1 the left. From
		// index 2 on, the order goes left then right down the rows.
		screensRegion[0] = new TextureRegion(tutorialTexture, 512, 0, 512, 300);
		screensRegion[1] = new TextureRegion(tutorialTexture, 0, 0, 512, 300);
		screensRegion[2] = new TextureRegion(tutorialTexture, 0, 300, 512, 300);
		screensRegion[3] = new TextureRegion(tutorialTexture, 512, 300, 512, 300);
		screensRegion[4] = new TextureRegion(tutorialTexture, 0, 600, 512, 300);
		screensRegion[5] = new TextureRegion(tutorialTexture, 512, 600, 512, 300);
		// The loading screens follow a plain left-to-right, top-to-bottom order, so index 6 + 2r +
		// c sits at x 512c and y 300r. For example, index 11 (r 2, c 1) is at x 512, y 600.
		screensRegion[6] = new TextureRegion(loadingTexture, 0, 0, 512, 300);
		screensRegion[7] = new TextureRegion(loadingTexture, 512, 0, 512, 300);
		screensRegion[8] = new TextureRegion(loadingTexture, 0, 300, 512, 300);
		screensRegion[9] = new TextureRegion(loadingTexture, 512, 300, 512, 300);
		screensRegion[10] = new TextureRegion(loadingTexture, 0, 600, 512, 300);
		screensRegion[11] = new TextureRegion(loadingTexture, 512, 600, 512, 300);
		// These two strips sit below the six tutorial screens, starting at y 900 (3 × 300).
		llevaronRegion = new TextureRegion(tutorialTexture, 0, 900, 400, 90);
		queremosRegion = new TextureRegion(tutorialTexture, 420, 900, 400, 90);
		
		gameTexture = new Texture(game, "gameTexture.png");
		menuSlideRegion = new TextureRegion(gameTexture, 700, 0, 300, 50);
		pauseRegion = new TextureRegion(gameTexture, 0, 78, 62, 54);
		aidRegion = new TextureRegion(gameTexture, 0, 0, 50, 50);
		bulletRegion = new TextureRegion(gameTexture, 50, 0, 32, 74);
		damage1Region = new TextureRegion(gameTexture, 0, 300, 450, 500);
		damage2Region = new TextureRegion(gameTexture, 450, 300, 500, 500);
		flashbangRegion = new TextureRegion(gameTexture, 0, 800, 256, 200);
		clearRegion = new TextureRegion(gameTexture, 256, 800, 256, 200);
		sheildRegion = new TextureRegion(gameTexture, 300, 800, 375, 224);
		
		blackAreaRegion = new TextureRegion(gameTexture, 0, 150, 60, 60);
		shotRegion = new TextureRegion(gameTexture, 0, 210, 70, 60);
		// Each animation gets its own frame regions, built inline and listed after the leading
		// float. In shot1Animation the second and third frames repeat the same rectangle.
		shot1Animation = new Animation(0.1f,
				new TextureRegion(gameTexture, 90, 150, 140, 150),
				new TextureRegion(gameTexture, 90, 0, 140, 150), 
				new TextureRegion(gameTexture, 90, 0, 140, 150));
		shot2Animation = new Animation(0.1f,
				new TextureRegion(gameTexture, 230, 150, 140, 150),
				new TextureRegion(gameTexture, 230, 0, 140, 150), 
				new TextureRegion(gameTexture, 90, 0, 140, 150));
		// The four frames form a two-by-two block: x 380 and x 520, each at y 0 and y 150.
		enemyshot1Animation = new Animation(0.1f,
				new TextureRegion(gameTexture, 380, 0, 140, 150),
				new TextureRegion(gameTexture, 380, 150, 140, 150), 
				new TextureRegion(gameTexture, 520, 0, 140, 150),
				new TextureRegion(gameTexture, 520, 150, 140, 150));
		// The three 160 by 50 frames are stacked at y 50, 100 and 150 in one column at x 750. This
		// animation is given 0.05f, where the shot animations get 0.1f.
		reloadAnimation = new Animation(0.05f,
				new TextureRegion(gameTexture, 750, 50, 160, 50),
				new TextureRegion(gameTexture, 750, 100, 160, 50), 
				new TextureRegion(gameTexture, 750, 150, 160, 50));
		
		enemiesTexture = new Texture(game, "enemies.png");
		// Each enemy column is 256 tall. These single regions repeat the top frame of the
		// enemiesAnimation entry at the same index.
		enemiesRegion[0] = new TextureRegion(enemiesTexture, 0, 0, 150, 256);
		enemiesRegion[1] = new TextureRegion(enemiesTexture, 150, 0, 100, 256);
		enemiesRegion[2] = new TextureRegion(enemiesTexture, 250, 0, 120, 256);
		enemiesRegion[3] = new TextureRegion(enemiesTexture, 370, 0, 100, 256);
		enemiesRegion[4] = new TextureRegion(enemiesTexture, 500, 0, 190, 256);
		enemiesRegion[5] = new TextureRegion(enemiesTexture, 700, 0, 100, 256);
		enemiesRegion[6] = new TextureRegion(enemiesTexture, 800, 0, 100, 256);
		enemiesRegion[7] = new TextureRegion(enemiesTexture, 900, 0, 124, 256);
		
		// Each enemy animation takes three frames straight down its column, at y 0, 256 and 512,
		// keeping the x and width of enemiesRegion at the same index. For example, index 0 uses x
		// 0 and width 150 for all three frames.
		enemiesAnimation[0] = new Animation(0.05f,
				new TextureRegion(enemiesTexture, 0, 0, 150, 256),
				new TextureRegion(enemiesTexture, 0, 256, 150, 256),
				new TextureRegion(enemiesTexture, 0, 512, 150, 256));
		
		enemiesAnimation[1] = new Animation(0.05f,
				new TextureRegion(enemiesTexture, 150, 0, 100, 256),
				new TextureRegion(enemiesTexture, 150, 256, 100, 256),
				new TextureRegion(enemiesTexture, 150, 512, 100, 256));
		
		enemiesAnimation[2] = new Animation(0.05f,
				new TextureRegion(enemiesTexture, 250, 0, 120, 256),
				new TextureRegion(enemiesTexture, 250, 256, 120, 256),
				new TextureRegion(enemiesTexture, 250, 512, 120, 256));
		
		enemiesAnimation[3] = new Animation(0.05f,
				new TextureRegion(enemiesTexture, 370, 0, 100, 256),
				new TextureRegion(enemiesTexture, 370, 256, 100, 256),
				new TextureRegion(enemiesTexture, 370, 512, 100, 256));
		
		enemiesAnimation[4] = new Animation(0.05f,
				new TextureRegion(enemiesTexture, 500, 0, 190, 256),
				new TextureRegion(enemiesTexture, 500, 256, 190, 256),
				new TextureRegion(enemiesTexture, 500, 512, 190, 256));
		
		enemiesAnimation[5] = new Animation(0.05f,
				new TextureRegion(enemiesTexture, 700, 0, 100, 256),
				new TextureRegion(enemiesTexture, 700, 256, 100, 256),
				new TextureRegion(enemiesTexture, 700, 512, 100, 256));
		
		enemiesAnimation[6] = new Animation(0.05f,
				new TextureRegion(enemiesTexture, 800, 0, 100, 256),
				new TextureRegion(enemiesTexture, 800, 256, 100, 256),
				new TextureRegion(enemiesTexture, 800, 512, 100, 256));
		
		enemiesAnimation[7] = new Animation(0.05f,
				new TextureRegion(enemiesTexture, 900, 0, 124, 256),
				new TextureRegion(enemiesTexture, 900, 256, 124, 256),
				new TextureRegion(enemiesTexture, 900, 512, 124, 256));
		
		levelTexture = new Texture(game, "stages.png");
		
		fontTemplate = new Texture(game, "font.png");
		// font is built on fontTemplate, so it depends on that texture being loaded. The numeric
		// arguments are passed to Font unchanged.
		font = new Font(fontTemplate, 0, 0, 48, 16, 32, 192);
		
		// Each Sound is created through the game's audio object from a path under the Sounds
		// folder, and each field gets its own Sound instance.
		grunt1 = game.getAudio().newSound("Sounds/grunt1.ogg");
		grunt2 = game.getAudio().newSound("Sounds/grunt2.ogg");
		life = game.getAudio().newSound("Sounds/life.ogg");
		recharge = game.getAudio().newSound("Sounds/recharge.ogg");
		shot = game.getAudio().newSound("Sounds/shot.ogg");
		ricochet = game.getAudio().newSound("Sounds/ricochet.ogg");
		enemyShot = game.getAudio().newSound("Sounds/enemyshot.ogg");
		damage = game.getAudio().newSound("Sounds/damage.ogg");
		reload = game.getAudio().newSound("Sounds/reload.ogg");
		
		vivos = game.getAudio().newSound("Sounds/vivos.ogg");
		
		// Index i holds presente(i+1).ogg, so presente[0] holds presente1.ogg and presente[9]
		// holds presente10.ogg. Valid indexes are 0 to 9.
		presente = new Sound[10];
		presente[0] = game.getAudio().newSound("Sounds/presente1.ogg");
		presente[1] = game.getAudio().newSound("Sounds/presente2.ogg");
		presente[2] = game.getAudio().newSound("Sounds/presente3.ogg");
		presente[3] = game.getAudio().newSound("Sounds/presente4.ogg");
		presente[4] = game.getAudio().newSound("Sounds/presente5.ogg");
		presente[5] = game.getAudio().newSound("Sounds/presente6.ogg");
		presente[6] = game.getAudio().newSound("Sounds/presente7.ogg");
		presente[7] = game.getAudio().newSound("Sounds/presente8.ogg");
		presente[8] = game.getAudio().newSound("Sounds/presente9.ogg");
		presente[9] = game.getAudio().newSound("Sounds/presente10.ogg");
	}
	
	public static void loadLanguageAssets(int maxMemory) {
		
	}
	
	/**
	 * The helper passes the fixed value 1 to play, so every caller gets the same setting. A null
	 * argument, such as a field read before load has run, throws NullPointerException.
	 */
	public static void playSound (Sound sound) {
		sound.play(1);
	}
	
	public static void reload() {
		// reload is called on the eight Texture objects that load created, and no new ones are
		// made, so fields, regions and animations keep the same instances. The method throws
		// NullPointerException if load has not run, because these fields start null.
		startBackgroundTexture.reload();
		desaparecidosTexture.reload();
		gameTexture.reload();
		tutorialTexture.reload();
		loadingTexture.reload();
		fontTemplate.reload();
		enemiesTexture.reload();
		levelTexture.reload();
	}

	
}
