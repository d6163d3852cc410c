/*
 * A command visitor that can also draw itself with a Painter.
 */
package robot;

public interface Drawable extends CommandVisitor {
	void paint(Painter painter);
}
