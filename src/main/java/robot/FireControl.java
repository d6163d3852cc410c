/*
 * Fires one delayed shot. setFirePower stores the power and marks the next tick; onRoundStarted
 * calls setFire only on exactly that tick, with zero gun heat and no gun turn left, then hands the
 * created Bullet to every BulletListener. If a condition fails on that tick, no shot goes out
 * until setFirePower is called again.
 */
package robot;

import robocode.Bullet;
import robocode.StatusEvent;

public final class FireControl extends AbstractSubject implements DistanceMover, RobotEventAdapter {
    private final TeamRobotPeer peer;

    private long fireTime;
    private double firePower;

    public FireControl(TeamRobotPeer peer) {
        super(BulletListener.class);
        this.peer = peer;
    }

    @Override
    public final void onStatusTick(StatusEvent e) {
        if (e.getTime() == 0) {
            fireTime = -1;
        }
    }

    @Override
    public final void onRoundStarted() {
        if (peer.getGunHeat() != 0) {
            return;
        }
        if (fireTime != peer.getTime()) {
            return;
        }
        if (peer.getGunTurnRemaining() != 0) {
            return;
        }

        Bullet b = peer.setFire(firePower);
        if (b == null) {
            return;
        }
        for (BulletListener l : (Iterable<BulletListener>) getListeners()) {
            l.onFire(b);
        }
    }

    @Override
    public final void setFirePower(double power) {
        // Called at time 41, the shot can go out only at 42.
        fireTime = peer.getTime() + 1L; // one tick delay
        firePower = power;
    }
}
