/*
 * Holds one robot's predicted motion state (tick, position, heading, velocity) and steps it
 * forward one tick per Kinematics command. reset seeds all four values. recordMove advances the
 * tick, turns the heading, updates the velocity through WaveMath, and then moves the position
 * along the new heading.
 */
package robot;

public final class EnemyTracker3 implements MotionModel {
    private long timestamp;
    private final MutablePoint position = new MutablePoint();
    private double heading;
    private double velocity;

    public EnemyTracker3() {}

    public EnemyTracker3(WaveBase base) {
        initFrom(base);
    }

    @Override
    public final long getTime() {
        return timestamp;
    }

    @Override
    public final Point getPosition() {
        return position;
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
    public final void reset(long timestamp, Point position, double heading, double velocity) {
        this.timestamp = timestamp;
        this.position.setPosition(position);
        this.heading = heading;
        this.velocity = velocity;
    }

    @Override
    public final void recordMove(Kinematics kinematics) {
        // The tick advances even when the early return below skips the motion update.
        timestamp++;
        if (velocity == 0.0) {
            // This compares by reference against ZERO, so a separate Kinematics with all-zero
            // fields still runs the update; a stopped robot given ZERO keeps its heading, velocity
            // and position.
            if (kinematics == Kinematics.ZERO) {
                return;
            }
        }
        // The heading is turned with the old velocity before the velocity changes, and the
        // position then moves by the new velocity along the new heading.
        heading = WaveMath.nextHeading(heading, kinematics.turn, velocity);
        velocity = WaveMath.nextVelocity(velocity, kinematics.distance, kinematics.maxVelocity);
        position.translatePolarExact(heading, velocity);
    }
}
