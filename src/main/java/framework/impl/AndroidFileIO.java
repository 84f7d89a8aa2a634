/*
 * Each name is resolved under one folder fixed at construction, then opened as a plain file
 * stream.
 */
package framework.impl;

import android.content.Context;

import framework.FileIO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files in the app's own files folder.
 */
public class AndroidFileIO implements FileIO {
	private final File dir;

	AndroidFileIO(Context context) {
		dir = context.getFilesDir();
	}

	@Override
	public InputStream readFile(String fileName) throws IOException {
		// A missing file throws FileNotFoundException, an IOException.
		return new FileInputStream(new File(dir, fileName));
	}

	@Override
	public OutputStream writeFile(String fileName) throws IOException {
		// Creates the file or truncates an existing one.
		return new FileOutputStream(new File(dir, fileName));
	}
}
