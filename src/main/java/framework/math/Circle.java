/*
 * A circle given by centre and radius, as OverlapTester takes it.
 */
package framework.math;

public class Circle {
	public final Vector2 center;
	public float radius;

	public Circle(float x, float y, float radius) {
		this.center = new Vector2(x, y);
		this.radius = radius;
	}
}
