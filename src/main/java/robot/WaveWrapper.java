/*
 * Delegates every motion and energy getter to getLatest(), calling it afresh each time, so two
 * reads can come from different snapshots if it changes between them; index and liveness are left
 * to implementers.
 */
package robot;

public interface WaveWrapper extends WaveView {

    WaveView getLatest();

    @Override
    int getRobotIndex();

    boolean isAlive();

    @Override
    default long getTime() {
        return getLatest().getTime();
    }

    @Override
    default double getEnergy() {
        return getLatest().getEnergy();
    }

    @Override
    default Point getPosition() {
        return getLatest().getPosition();
    }

    @Override
    default double getHeading() {
        return getLatest().getHeading();
    }

    @Override
    default double getVelocity() {
        return getLatest().getVelocity();
    }
}
