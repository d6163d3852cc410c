/*
 * Point implementation backed by two public double fields, which callers may read and write
 * directly as well as through the accessors. setPosition, translate and untranslate are overridden
 * to update the fields directly rather than through the Point defaults. The no-argument
 * constructor starts at (0, 0), and the Point constructor copies both coordinates once.
 */
package robot;

public final class MutablePoint implements Point {
    public double x;
    public double y;

    public MutablePoint() {
    }

    public MutablePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public MutablePoint(Point point) {
        this(point.getX(), point.getY());
    }

    @Override
    public final double getX() {
        return x;
    }

    @Override
    public final double getY() {
        return y;
    }

    @Override
    public final void setX(double x) {
        this.x = x;
    }

    @Override
    public final void setY(double y) {
        this.y = y;
    }

    @Override
    public final void setPosition(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final void translate(double dx, double dy) {
        this.x += dx;
        this.y += dy;
    }

    @Override
    public final void untranslate(double dx, double dy) {
        this.x -= dx;
        this.y -= dy;
    }

    @Override
    public final String toString() {
        return StringFormatter.format("({}, {})", this.x, this.y);
    }
}
