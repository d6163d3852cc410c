/*
 * Forwards snapshots and painting to a wrapped surfer, and after a robot collision the robot
 * caused, stops the next movement once.
 */
package robot;

import robocode.HitRobotEvent;

public final class HitRiskHandler implements RoundAdapter, SnapshotListener, PaintListener, RobotEventAdapter {
    private final StateView state;
    private final Drawable surfer;
    private boolean hitPending;

    public HitRiskHandler(BattleState robot, Drawable surfer) {
        this.state = robot.getRules();
        this.surfer = surfer;
    }

    public final void onRoundStart() {
        // Clears any pending stop so it does not carry into the new round.
        hitPending = false;
    }

    public final void onSnapshot(MovementControl snapshot) {
        surfer.onSnapshot(snapshot);
        if (hitPending) {
            hitPending = false;
            // Runs after the surfer so the zero move overrides whatever the surfer set for this
            // snapshot.
            snapshot.move(0.0);
        }
    }

    public final void onPaint(Painter painter) {
        surfer.paint(painter);
    }

    public final void onHitRobot(HitRobotEvent event) {
        if (event.isMyFault()) {
            hitPending = true;
        }
    }
}
