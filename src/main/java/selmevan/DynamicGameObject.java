package selmevan;

import framework.math.Vector2;

/**
 * A GameObject that moves: its velocity is in world units per second.
 */
public class DynamicGameObject extends GameObject {

    public final Vector2 velocity;

    public DynamicGameObject(float x, float y, float width, float height, int shape) {
        super(x, y, width, height, shape);
        velocity = new Vector2();
    }

}
