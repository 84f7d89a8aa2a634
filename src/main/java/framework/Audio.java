/*
 * Declares one call that turns a file name into a Sound ready to play.
 */
package framework;

public interface Audio {
	public Sound newSound(String fileName);
}
