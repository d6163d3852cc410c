/*
 * Snapshot of time, heading, velocity and position, without index or energy; the second
 * constructor takes those four from any WaveBase. The position is rebuilt as a new MutablePoint,
 * but getPosition returns that stored object.
 */
package robot;

public final class WaveSource implements WaveInfo {
    private long time;
    private double heading;
    private double velocity;
    private Point position;

    public WaveSource(long time, double heading, double velocity, Point position) {
        this.time = time;
        this.heading = heading;
        this.velocity = velocity;
        this.position = new MutablePoint(position);
    }

    public WaveSource(WaveBase source) {
        this(source.getTime(), source.getHeading(), source.getVelocity(), source.getPosition());
    }

    @Override
    public final long getTime() {
        return time;
    }

    @Override
    public final double getHeading() {
        return heading;
    }

    @Override
    public final double getVelocity() {
        return velocity;
    }

    @Override
    public final Point getPosition() {
        return position;
    }

    @Override
    public final String toString() {
        return ObjectPrinter.reflectToString(this);
    }
}
