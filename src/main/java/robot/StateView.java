/*
 * Motion state that delegates every reading to getState() and adds a predicted future state;
 * getPredictedPosition reads the prediction's position.
 */
package robot;

public interface StateView extends MotionState {
    MotionState getState();

    WaveInfo getPredicted();

    default Point getPredictedPosition() {
        return getPredicted().getPosition();
    }

    /**
     * Delegates even round and time, so the view always matches whatever getState currently
     * returns.
     */
    default int getRound() {
        return getState().getRound();
    }

    default long getTime() {
        return getState().getTime();
    }

    default double getEnergy() {
        return getState().getEnergy();
    }

    default Point getPosition() {
        return getState().getPosition();
    }

    default double getHeading() {
        return getState().getHeading();
    }

    default double getVelocity() {
        return getState().getVelocity();
    }

    default double getGunHeading() {
        return getState().getGunHeading();
    }

    default double getRadarHeading() {
        return getState().getRadarHeading();
    }
}
