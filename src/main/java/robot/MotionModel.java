/*
 * Motion state that can be reset to a time, position, heading and velocity and then moved on by
 * recorded moves.
 */
package robot;

public interface MotionModel extends WaveBase {
    void reset(long timestamp, Point position, double heading, double velocity);

    /**
     * Copies all four values from any WaveBase, so a model can start from an existing state.
     */
    default void initFrom(WaveBase base) {
        reset(base.getTime(), base.getPosition(), base.getHeading(), base.getVelocity());
    }

    void recordMove(Kinematics kinematics);
}
