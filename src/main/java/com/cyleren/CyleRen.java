/*
 * Entry point on top of GLGame: it names startMenuScreen as the first screen and, whenever the GL
 * surface is created, loads or reloads the game's shared data.
 */
package com.cyleren;

import android.util.Log;

import framework.Screen;
import framework.impl.GLGame;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CyleRen extends GLGame 
{
	boolean firstTimeCreate = true;
	
	@Override
	public Screen getStartScreen() 
	{
		return new startMenuScreen(this);
	}
	
	@Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) 
	{		
		// guardamos la configuracion de nuestro telefono
		super.onSurfaceCreated(gl, config);
		final int mb = 1024*1024; //bytes x mb
		Runtime info = Runtime.getRuntime();
		Log.d("Max Memory: ", "" + info.maxMemory()/mb);
		// Only the first surface creation loads Settings and Assets; later creations just reload
		// assets. maxMemory is stored in whole megabytes, e.g. 268435456 bytes / 1048576 = 256.
		if(firstTimeCreate) 
		{
			Settings.maxMemory = (int) (info.maxMemory()/mb);
			Settings.load(getFileIO());
			Assets.load(this);
			firstTimeCreate = false;
		} else 
		{
			Assets.reload();
		}
	}
	
	@Override
	public void onPause() 
	{
		super.onPause();			
	}
}
