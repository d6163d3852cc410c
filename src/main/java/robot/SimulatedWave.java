/*
 * Mutable motion state that reset sets directly and recordMove advances one tick at a time through
 * WaveMath; getPosition returns the live point that recordMove moves.
 */
package robot;

public final class SimulatedWave implements MotionModel {
    private long time;
    private final MutablePoint position;
    private double heading;
    private double velocity;

    public SimulatedWave() {
        this.position = new MutablePoint();
    }

    /**
     * Calls this() first so the position point exists before initFrom runs.
     */
    public SimulatedWave(WaveBase wave) {
        this();
        initFrom(wave);
    }

    @Override
    public final long getTime() {
        return time;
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
    public final void reset(long time, Point pos, double heading, double vel) {
        this.time = time;
        position.setPosition(pos);
        this.heading = heading;
        this.velocity = vel;
    }

    @Override
    public final void recordMove(Kinematics update) {
        time++;
        // Order matters: the heading turns using the velocity from before this tick, then the new
        // velocity moves the position along the new heading.
        heading = WaveMath.nextHeading(heading, update.turn, velocity);
        velocity = WaveMath.nextVelocity(velocity, update.distance, update.maxVelocity);
        position.translatePolarExact(heading, velocity);
    }
}
