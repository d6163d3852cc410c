/*
 * Holds the latest robot state from status events and a lazily built prediction of the robot after
 * its remaining motion. Each status replaces the state and drops the cached prediction. onUpdate
 * drops it too, so the next getPredicted rebuilds from the current commands.
 */
package robot;

import robocode.RobotStatus;
import robocode.StatusEvent;

public final class StatusTracker implements Updatable, StateView, RobotEventAdapter {
    private final MovementControl robot;
    private MotionState current;
    private WaveInfo predicted;

    public StatusTracker(MovementControl robot) {
        this.robot = robot;
    }

    public final MotionState getState() {
        return current;
    }

    public final WaveInfo getPredicted() {
        // Built on first request after a reset; expects a status to have arrived, since it starts
        // from current.
        if (predicted == null) {
            SimulatedWave sim = new SimulatedWave(current);
            sim.recordMove(robot.remainingMotion());
            predicted = new WaveSource(sim);
        }

        return predicted;
    }

    public final void onStatus(StatusEvent event) {
        RobotStatus status = event.getStatus();
        current = new RobotState(
                status.getRoundNum(),
                status.getTime(),
                status.getEnergy(),
                new MutablePoint(status.getX(), status.getY()),
                status.getHeadingRadians(),
                status.getVelocity(),
                status.getGunHeadingRadians(),
                status.getGunHeat(),
                status.getRadarHeadingRadians()
        );
        predicted = null;
    }

    public final void onUpdate() {
        predicted = null;
    }
}
