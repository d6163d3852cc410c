/*
 * An angle stored together with its sine and cosine, so callers can reuse them without
 * recomputing. The constructor does not check that the three values agree.
 */
package robot;

final class Rotation implements SinCos {
    private final double angle;
    private final double sin;
    private final double cos;

    Rotation(double angle, double sin, double cos) {
        this.angle = angle;
        this.sin = sin;
        this.cos = cos;
    }

    @Override
    public final double cos() {
        return cos;
    }

    @Override
    public final double sin() {
        return sin;
    }
}
