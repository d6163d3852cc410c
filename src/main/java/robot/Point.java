/*
 * Two-dimensional point or vector contract: implementers supply getX, getY, setX and setY, and
 * each other default mutator reaches the coordinates through setPosition, directly or via
 * translate or untranslate, so overriding those changes them all. Polar methods treat angles as
 * headings, 0 along +y and positive toward +x, so x uses sin and y uses cos. The Fast variants
 * wrap the angle and use FastTrig polynomials; setToPolarOffset and translatePolarExact use
 * Math.sin and Math.cos.
 */
package robot;

public interface Point {
    double getX();

    double getY();

    void setX(double x);

    void setY(double y);

    default void setPosition(double x, double y) {
        setX(x);
        setY(y);
    }

    default void setPosition(Point point) {
        setPosition(point.getX(), point.getY());
    }

    default void translate(double dx, double dy) {
        setPosition(getX() + dx, getY() + dy);
    }

    default void add(Point vector) {
        translate(vector.getX(), vector.getY());
    }


    default void untranslate(double dx, double dy) {
        setPosition(getX() - dx, getY() - dy);
    }

    default void subtract(Point point) {
        untranslate(point.getX(), point.getY());
    }

    default void setToDifference(Point p1, Point p2) {
        setPosition(p1.getX() - p2.getX(), p1.getY() - p2.getY());
    }

    /**
     * Wrapping first keeps the angle inside [-pi, pi), where FastTrig is meant to work: origin (0,
     * 0), angle pi/2 and length 10 give about (10, 0).
     */
    default void setToPolarOffsetFast(Point origin, double angle_rad, double length) {
        double radians = MathUtil.wrapAngleSigned(angle_rad);

        setPosition(origin.getX() + (FastTrig.sin(radians) * length),
                origin.getY() + (FastTrig.cos(radians) * length));
    }

    // sets this to origin plus length along the direction vector; a zero vector points along +x
    default void moveToward(Point origin, Point direction, double length) {
        double dx = direction.getX();
        double dy = direction.getY();
        double distSq = MathUtil.sumOfSquares(dx, dy);
        if (distSq == 0) {
            setPosition(origin.getX() + length, origin.getY() + 0.0);
            return;
        }
        // Normalizes only when the squared length is off 1 by more than eps: direction (3, 4) has
        // squared length 25, becomes (0.6, 0.8), and length 10 moves by (6, 8).
        if (MathUtil.notApproxEqual(distSq, 1)) {
            double dist = Math.sqrt(distSq);
            dx /= dist;
            dy /= dist;
        }
        setPosition(origin.getX() + (length * dx), origin.getY() + (length * dy));
    }

    default void translatePolar(double angle_rad, double length) {
        double radians = MathUtil.wrapAngleSigned(angle_rad);

        translate(FastTrig.sin(radians) * length, FastTrig.cos(radians) * length);
    }

    default void setToPolarOffset(Point origin, double angle_rad, double length) {
        double radians = MathUtil.wrapAngleSigned(angle_rad);

        setPosition(origin.getX() + (Math.sin(radians) * length),
                origin.getY() + (Math.cos(radians) * length));

    }

    default void translatePolarExact(double angle, double length) {
        double angleRadians = MathUtil.wrapAngleSigned(angle);
        translate(Math.sin(angleRadians) * length, Math.cos(angleRadians) * length);
    }


    default void lerpTo(Point p0, Point p1, double t) {
        setPosition(MathUtil.lerp(p0.getX(), p1.getX(), t), MathUtil.lerp(p0.getY(), p1.getY(), t));
    }

    default void setToMidpoint(Point p1, Point p2) {
        setPosition((p1.getX() + p2.getX()) / 2, (p1.getY() + p2.getY()) / 2);
    }

    /**
     * Turns the point clockwise in standard axes, matching the heading convention: with sin 1 and
     * cos 0, (0, 1) becomes (1, 0), heading 0 to heading pi/2.
     */
    default void rotateBy(SinCos a) {
        double x = getX();
        double y = getY();
        double cos = a.cos();
        double sin = a.sin();
        setPosition(x * cos + y * sin, y * cos - x * sin);
    }

    default void rotate(double angle) {
        double angleRadians = MathUtil.wrapAngleSigned(angle);
        double x = getX();
        double y = getY();
        double sin = FastTrig.sin(angleRadians);
        double cos = FastTrig.cos(angleRadians);
        setPosition(x * cos + y * sin, y * cos - x * sin);
    }
}
