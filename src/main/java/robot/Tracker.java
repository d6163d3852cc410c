package robot;

public interface Tracker extends WaveBase {
    void reset(long timestamp, Point position, double distance, double velocity);

    default void copyFrom(WaveBase base) {
        reset(base.getTimestamp(), base.getWaves(), base.getDistance(), base.getVelocity());
    }

    void recordMove(Kinematics kinematics);
}
