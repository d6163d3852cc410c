package robot;

public final class EnemyTracker3 implements MotionModel {
    private long timestamp;
    private final MutablePoint waves = new MutablePoint();
    private double distance;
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
        return waves;
    }

    @Override
    public final double getHeading() {
        return distance;
    }

    @Override
    public final double getVelocity() {
        return velocity;
    }

    @Override
    public final void reset(long timestamp, Point position, double distance, double velocity) {
        this.timestamp = timestamp;
        waves.setPosition(position);
        this.distance = distance;
        this.velocity = velocity;
    }

    @Override
    public final void recordMove(Kinematics kinematics) {
        timestamp++;
        if (velocity == 0.0) {
            if (kinematics == Kinematics.ZERO) {
                return;
            }
        }
        distance = WaveMath.advanceLeft(distance, kinematics.x, velocity);
        velocity = WaveMath.advanceRight(velocity, kinematics.y, kinematics.z);
        waves.translatePolarExact(distance, velocity);
    }
}
