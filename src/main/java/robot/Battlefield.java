/*
 * Describes a rectangular field by its width and height; the defaults build a new center point and
 * four corners inset 18 from each wall on every call, and treat points within 10 of a wall as
 * outside.
 */
package robot;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface Battlefield {
	double getWidth();
	double getHeight();
	default Point getCenter() { return new MutablePoint(getWidth() / 2, getHeight() / 2); }

	default List<Point> getCorners() {
		final double width = getWidth();
		final double height = getHeight();
		return Collections.unmodifiableList(
			Arrays.asList(
				new MutablePoint(18, 18),
				new MutablePoint(18, height - 18),
				new MutablePoint(width - 18, height - 18),
				new MutablePoint(width - 18, 18)
			)
		);
	}

	default boolean contains(Point p) {
		final double x = p.getX();
		final double y = p.getY();
		return x >= 10 && y >= 10
			&& x <= getWidth() - 10 && y <= getHeight() - 10;
	}
}
