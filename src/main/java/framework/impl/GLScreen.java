/*
 * A Screen keeping the game's GLGraphics; the cast fails unless the game is a GLGame.
 */
package framework.impl;

import framework.Game;
import framework.Screen;

public abstract class GLScreen extends Screen {
	protected final GLGraphics glGraphics;

	public GLScreen(Game game) {
		super(game);
		glGraphics = ((GLGame) game).getGLGraphics();
	}
}
