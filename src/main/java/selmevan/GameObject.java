/*
 * Holds a position plus collision bounds that are either a rectangle or a circle, picked once in
 * the constructor by the shape code.
 */
package selmevan;

import framework.math.Circle;
import framework.math.Rectangle;
import framework.math.Vector2;

/**
 * Rectangle and Circle in one class
 */
public class GameObject {

    public final Vector2 position;
    public Circle cirBounds;
    public Rectangle rectBounds;
    /**
     * Any value other than 0 gives a circle, and the other bounds field stays null.
     */
    public int shape; //0 Rectangle, 1 Circle

    public GameObject(float x, float y, float width, float height, int shape) {
        position = new Vector2(x, y);
        this.shape = shape;
        getShapeType(x, y, width, height, shape);
    }

    public void getShapeType(float x, float y, float width, float height, int shape){
        if(shape == 0) {
            // Subtracting half the size centres the rectangle on (x, y); x=10, width=4 gives a
            // left edge at 8.
            rectBounds = new Rectangle(x - width / 2, y - height / 2, width, height);
        } else {

            // Width is the circle's third argument; height is ignored.
            cirBounds = new Circle(x, y, width);
        }
    }

}
