package framework.math;

public class OverlapTester {
	/**
	 * Edges count as inside.
	 */
	public static boolean pointInRectangle(Rectangle r, Vector2 p) {
		return r.lowerLeft.x <= p.x && r.lowerLeft.x + r.width >= p.x
				&& r.lowerLeft.y <= p.y && r.lowerLeft.y + r.height >= p.y;
	}

	/**
	 * The rectangle's point nearest the circle's center decides: touching counts as overlapping.
	 */
	public static boolean overlapCircleRectangle(Circle c, Rectangle r) {
		float closestX = Math.max(r.lowerLeft.x, Math.min(c.center.x, r.lowerLeft.x + r.width));
		float closestY = Math.max(r.lowerLeft.y, Math.min(c.center.y, r.lowerLeft.y + r.height));
		float dx = c.center.x - closestX;
		float dy = c.center.y - closestY;
		return dx * dx + dy * dy <= c.radius * c.radius;
	}
}
