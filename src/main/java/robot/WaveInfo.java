/*
 * Re-declares the WaveBase and TimeOrdered getters and adds getX and getY, which read through
 * getPosition on every call.
 */
package robot;

public interface WaveInfo extends WaveBase, TimeOrdered {
    @Override
    long getTime();

    @Override
    double getHeading();

    @Override
    double getVelocity();

    @Override
    Point getPosition();

    default double getX() {
        return getPosition().getX();
    }

    default double getY() {
        return getPosition().getY();
    }
}
