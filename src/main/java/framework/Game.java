/*
 * Hands screens input, files and audio, and swaps the shown screen.
 */
package framework;

public interface Game {
	public Input getInput();

	public FileIO getFileIO();

	public Audio getAudio();

	public void setScreen(Screen screen);

	public Screen getStartScreen();
}
