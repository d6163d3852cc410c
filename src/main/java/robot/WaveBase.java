/*
 * Timed motion snapshot: position, heading and velocity beside the inherited time.
 */
package robot;

public interface WaveBase extends Timed {

    Point getPosition();

    double getHeading();

    double getVelocity();
}
