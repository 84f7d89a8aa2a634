/*
 * Keeps game options and per-panel level parameters as static state, and stores them in a small
 * text file through FileIO. save writes language, gameFile and maxMemory one per line, then one
 * comma-separated line per panel. load reads the same layout back and derives divisor from
 * maxMemory. World reads panelSelected and the levelsdata row it indexes when it is built, so
 * panelSelected must be set before a World is constructed.
 */
package com.cyleren;

import android.util.Log;

import framework.FileIO;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class Settings {
	public static int language = 1;
	public static int gameFile = 0; 
	public static int maxMemory = 16; 
	/**
	 * The default of 2 matches the default maxMemory of 16, since load sets 1 only when maxMemory
	 * is at least 128.
	 */
	public static float divisor = 2; 
	public static final String file = ".ayot";
	public static int panelSelected;
	
	/**
	 * Each row is one panel, indexed by panelSelected. World reads column 1 as the game type,
	 * column 2 as the countdown for Cronometer, column 5 as the enemy count and column 6 as the
	 * aid count.
	 */
	public static int[][] levelsdata = { //[1] gameType, [2] limitcrono, [5] enemyCant, [6] aidCant
									{ 1, 0, 1, 0, 0, 10, 3},		//panel1 
									{ 0, 0, 1, 0, 0, 15, 3},		//panel2
									{ 0, 0, 1, 0, 0, 20, 3},		//panel3
									{ 0, 1, 0, 0, 0, 10, 3},		//panel4
									{ 0, 1, 0, 0, 0, 20, 3},		//panel5
	};
	
	/**
	 * Values are read in the order save writes them. A parse error, or the end of a file cut
	 * short, keeps every value read before it and leaves the rest at their current values.
	 */
	public static void load(FileIO files) {
		BufferedReader in = null;
		String[] datosNivel;
		try {
			in = new BufferedReader(new InputStreamReader(files.readFile(file)));
			language = Integer.parseInt(in.readLine());
			gameFile = Integer.parseInt(in.readLine());
			maxMemory = Integer.parseInt(in.readLine());

			// For example, maxMemory 64 gives divisor 2 and maxMemory 128 gives divisor 1.
			if (maxMemory >= 128) {
				divisor = 1;
			} else {
				divisor = 2;
			}

			for(int i = 0; i < 5; i++){
				// A missing line makes readLine return null, so split throws a
				// NullPointerException, which the catch below handles. split drops trailing empty
				// fields, so "1,0," yields two values and only the first two columns of that row
				// change.
				datosNivel = in.readLine().split(",");
				
				for(int j = 0; j < datosNivel.length; j++){
					levelsdata[i][j] =  Integer.parseInt(datosNivel[j]);
				}
			}
		} catch (IOException e) {
		}catch (NumberFormatException | NullPointerException e) {

		}finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}
	
	
	public static void save(FileIO files) {
		BufferedWriter out = null;
		try {
			out = new BufferedWriter(new OutputStreamWriter(files.writeFile(file)));
			
			out.write(Integer.toString(language));	
			out.write("\n");
			Log.e("File", "language: " + language);
			
			out.write(Integer.toString(gameFile));
			out.write("\n");
			Log.e("File", "gameFile: " + gameFile);
			
			out.write(Integer.toString(maxMemory));
			out.write("\n");
			
			for(int i = 0; i < 5; i++){
				// Only the first two columns of each row are written, each followed by a comma,
				// and load puts them back in the same columns.
				for(int j = 0; j < 2; j++){
					out.write(Integer.toString(levelsdata[i][j]));
					out.write(",");
				}
				
				out.write("\n");
				Log.e("File", "leveldata: " + levelsdata[i][0] + "," + levelsdata[i][1]);
				
			}
		} catch (IOException e) {
		}finally {
			try {
				if (out != null)
					out.close();
			} catch (IOException e) {
			}
		}
	}
}
