/*
 * Draws lines, arcs, circles and rectangles around given points in a current color;
 * GraphicsPainter renders them with Java 2D.
 */
package robot;

import java.awt.Color;

public interface Painter {
	void setColor(Color color);

	void drawLine(Point p0, Point p1);

	void drawArc(Point pos, double radians);
	void drawCircle(Point pos, double radius);
	void fillCircle(Point pos);

	void drawRectangle(Point pos, double width, double height);
	void drawSquare(Point pos);
}
