/*
 * Wraps the robot peer as the MovementControl used elsewhere. Each move, max-velocity or body-turn
 * command first calls onUpdate on every registered Updatable and then goes to the peer; gun and
 * radar turns skip that notification. Turn flags record which turns were ordered since the latest
 * status event, which clears them. Fire power is passed on to the DistanceMover given at
 * construction.
 */
package robot;

import robocode.Rules;
import robocode.StatusEvent;

public final class BotMovement extends AbstractSubject
        implements MovementControl, RobotEventAdapter {
    private final TeamRobotPeer peer;
    private final DistanceMover target;

    /**
     * Cached copy of the last limit sent, which remainingMotion reports instead of reading it
     * back; onStatus resets it to Rules.MAX_VELOCITY at time 0.
     */
    private double maxVelocity;
    private boolean bodyTurnSet;
    private boolean gunTurnSet;
    private boolean radarTurnSet;

    public BotMovement(TeamRobotPeer peer, DistanceMover target) {
        super(Updatable.class);
        this.peer = peer;
        this.target = target;
    }

    @Override
    public final void onStatus(StatusEvent e) {
        if (e.getStatus().getTime() == 0) {
            maxVelocity = Rules.MAX_VELOCITY;
        }
        // Cleared on every status event, so isBodyTurning and isGunTurning are true only if a turn
        // was ordered after the latest one, whatever turn the peer still has left.
        this.bodyTurnSet = this.gunTurnSet = this.radarTurnSet = false;
    }

    @Override
    public final void move(double dist) {
        notifyListeners();
        peer.setMove(dist);
    }

    @Override
    public final void setMaxVelocity(double v) {
        notifyListeners();
        this.maxVelocity = v;
        peer.setMaxVelocity(v);
    }

    @Override
    public final void setTurnBody(double theta) {
        notifyListeners();
        bodyTurnSet = true;
        peer.setTurnBody(theta);
    }

    @Override
    public final void setTurnGun(double theta) {
        gunTurnSet = true;
        peer.setTurnGun(theta);
    }

    @Override
    public final void setTurnRadar(double theta) {
        radarTurnSet = true;
        peer.setTurnRadar(theta);
    }

    @Override
    public final boolean isBodyTurning() {
        return bodyTurnSet;
    }

    @Override
    public final boolean isGunTurning() {
        return gunTurnSet;
    }

    @Override
    public final double radarTurnRemaining() {
        return peer.getRadarTurnRemaining();
    }

    @Override
    public final Kinematics remainingMotion() {
        // Turn and distance come live from the peer, while the velocity cap is the cached field.
        return new Kinematics(peer.getBodyTurnRemaining(), peer.getDistanceRemaining(), maxVelocity);
    }
    
    private void notifyListeners() {
        for (Updatable l : (Iterable<Updatable>) getListeners()) {
            l.onUpdate();
        }
    }

    @Override
    public final void setFirePower(double power) {
        target.setFirePower(power);
    }
}
