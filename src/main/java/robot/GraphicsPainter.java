/*
 * Renders Painter calls as Java 2D shapes on a public Graphics2D field, which starts as a
 * do-nothing graphics, so painting before a real one is assigned has no effect.
 */
package robot;

import static java.lang.Math.PI;
import static java.lang.Math.toDegrees;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

public final class GraphicsPainter implements Painter {
	public GraphicsPainter() { graphics = NullGraphics.INSTANCE; }

	public static final Color defaultColor = Color.BLACK;

	public Graphics2D graphics;

	private Color currentColor = null;
	@Override
	public final void setColor(Color color) {
		// Compares by reference, skipping the call when the same Color instance is set again.
		if(currentColor != color) {
			currentColor = color;
			graphics.setColor(color);
		}
	}

	@Override
	public final void drawLine(Point p0, Point p1) {
		graphics.draw(
			new Line2D.Double(p0.getX(), p0.getY(), p1.getX(), p1.getY())
		);
	}

	@Override
	public final void drawArc(Point pos, double radians) {
		final Arc2D.Double arc = new Arc2D.Double();
		// Draws an open quarter arc of radius 140, starting at radians - PI/2 converted to
		// degrees; radians = PI gives a start of 90 and a 90-degree sweep.
		arc.setArcByCenter(
			pos.getX(), pos.getY(), 140d, toDegrees(radians - PI / 2), toDegrees(PI / 2), Arc2D.OPEN
		);
		graphics.draw(arc);
	}

	@Override
	public final void drawCircle(Point pos, double radius) {
		final double x = pos.getX();
		final double y = pos.getY();
		graphics.draw(
			new Ellipse2D.Double(x - radius, y - radius, 2 * radius, 2 * radius)
		);
	}

	@Override
	public final void fillCircle(Point pos) {
		final double x = pos.getX();
		final double y = pos.getY();
		final double radius = 3;
		graphics.fill(
			new Ellipse2D.Double(x - radius, y - radius, 2 * radius, 2 * radius)
		);
	}

	@Override
	public final void drawRectangle(Point pos, double width, double height) {
		graphics.draw(rectangle(pos, width, height));
	}

	@Override
	public final void drawSquare(Point pos) {
		graphics.draw(rectangle(pos, 18, 18));
	}

	/**
	 * Width and height are half-extents around pos, so drawSquare draws a 36 by 36 square and
	 * drawRectangle(pos, 5, 3) draws a 10 by 6 rectangle.
	 */
	private static Rectangle2D rectangle(Point pos, double width, double height) {
		return new Rectangle2D.Double(pos.getX() - width, pos.getY() - height, 2 * width, 2 * height);

	}
}
