/*
 * Computes the center and corners once, after width and height are set, because the inherited
 * defaults read them; each later call returns those same objects.
 */
package robot;

import java.util.List;

public final class FixedBattlefield implements Battlefield {
	public FixedBattlefield(double width, double height) {
		this.width = width;
		this.height = height;
		this.center = Battlefield.super.getCenter();
		this.corners = Battlefield.super.getCorners();
	}

	@Override public final double getWidth() { return width; }
	@Override public final double getHeight() { return height; }

	@Override public final Point getCenter() { return center; }
	@Override public final List<Point> getCorners() { return corners; }

	private final double width, height;
	private final Point center;
	private final List<Point> corners;
}
