/*
 * Snapshot of one robot's index, time, energy, heading, velocity and position; no field is
 * reassigned after construction, and getPosition returns the stored MutablePoint itself, not a
 * copy.
 */
package robot;

public final class DefaultWave implements WaveView {
    /**
     * One shared instance with time −1 and energy 100; every reader receives the same position
     * object.
     */
    public static final DefaultWave EMPTY = new DefaultWave(
            0,
            -1,
            100,
            0,
            0,
            new MutablePoint(400.0, 300.0));

    private int robotIndex;
    private long time;
    private double energy;
    private double heading;
    private double velocity;
    private Point position;

    public DefaultWave(
            int robotIndex,
            long time,
            double energy,
            double heading,
            double velocity,
            Point position) {
        this.robotIndex = robotIndex;
        this.time = time;
        this.energy = energy;
        this.heading = heading;
        this.velocity = velocity;
        // Builds a separate MutablePoint from the argument instead of storing the caller's
        // reference.
        this.position = new MutablePoint(position);
    }

    @Override
    public final int getRobotIndex() {
        return robotIndex;
    }

    @Override
    public final long getTime() {
        return time;
    }

    @Override
    public final double getEnergy() {
        return energy;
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
