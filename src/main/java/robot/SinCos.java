/*
 * Sine and cosine of one rotation, read by Point.rotateBy.
 */
package robot;

public interface SinCos {
    double cos();

    double sin();
}
