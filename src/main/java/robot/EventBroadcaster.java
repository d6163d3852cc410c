/*
 * Fans out robot events: it is itself a RobotEventListener, and each callback loops over the
 * listeners supplied by AbstractSubject, forwarding the same call with the same argument to each
 * in iteration order. All state lives in the superclass's listener collection; this class adds
 * none. Because it implements the listener interface, one broadcaster can be registered inside
 * another to form a tree. A listener that throws ends the loop, so later listeners miss that event
 * and the exception reaches whoever raised it.
 */
package robot;

import java.awt.Graphics2D;

import robocode.BattleEndedEvent;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;
import robocode.DeathEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.RobotDeathEvent;
import robocode.RoundEndedEvent;
import robocode.ScannedRobotEvent;
import robocode.StatusEvent;
import robocode.WinEvent;

/**
 * The class and every override are final, so the forwarding cannot be changed by subclassing; a
 * new RobotEventListener callback reaches listeners only if it is added here with its own loop.
 */
public final class EventBroadcaster extends AbstractSubject<RobotEventListener> implements RobotEventListener {
    public EventBroadcaster() {
        super(RobotEventListener.class);
    }

    @Override
    public final void onRoundEnded(RoundEndedEvent event) {
        for (RobotEventListener listener : getListeners()) {
            listener.onRoundEnded(event);
        }
    }

    @Override
    public final void onBattleEnded(BattleEndedEvent event) {
        for (RobotEventListener ls : getListeners()) {
            ls.onBattleEnded(event);
        }
    }

    @Override
    public final void onWin(WinEvent event) {
        for (RobotEventListener listener : getListeners()) {
            listener.onWin(event);
        }
    }

    @Override
    public final void onStatus(StatusEvent event) {
        for (RobotEventListener listener : getListeners()) {
            listener.onStatus(event);
        }
    }

    /**
     * onStatus and onStatusTick are relayed independently; neither is derived from the other here,
     * so each reaches listeners only when it is itself called.
     */
    @Override
    public final void onStatusTick(StatusEvent event) {
        for (RobotEventListener listener : getListeners()) {
            listener.onStatusTick(event);
        }
    }

    @Override
    public final void onRobotDeath(RobotDeathEvent event) {
        for (RobotEventListener listener : getListeners()) {
            listener.onRobotDeath(event);
        }
    }

    @Override
    public final void onBulletMissed(BulletMissedEvent event) {
        for (RobotEventListener listener : getListeners()) {
            listener.onBulletMissed(event);
        }
    }

    @Override
    public final void onBulletHitBullet(BulletHitBulletEvent event) {
        for (RobotEventListener listener : getListeners()) {
            listener.onBulletHitBullet(event);
        }
    }

    @Override
    public final void onBulletHit(BulletHitEvent event) {
        for (RobotEventListener listener : getListeners()) {
            listener.onBulletHit(event);
        }
    }

    @Override
    public final void onHitRobot(HitRobotEvent event) {
        for (RobotEventListener listener : getListeners()) {
            listener.onHitRobot(event);
        }
    }

    @Override
    public final void onHitWall(HitWallEvent event) {
        for (RobotEventListener listener : getListeners()) {
            listener.onHitWall(event);
        }
    }

    @Override
    public final void onHitByBullet(HitByBulletEvent event) {
        for (RobotEventListener listener : getListeners()) {
            listener.onHitByBullet(event);
        }
    }

    @Override
    public final void onBattleStarted() {
        for (RobotEventListener listener : getListeners()) {
            listener.onBattleStarted();
        }
    }

    @Override
    public final void onScannedRobot(ScannedRobotEvent event) {
        for (RobotEventListener listener : getListeners()) {
            listener.onScannedRobot(event);
        }
    }

    @Override
    public final void onRoundStarted() {
        for (RobotEventListener listener : getListeners()) {
            listener.onRoundStarted();
        }
    }

    @Override
    public final void onTurnStart() {
        for (RobotEventListener listener : getListeners()) {
            listener.onTurnStart();
        }
    }

    /**
     * Every listener draws on the same Graphics2D, so color, stroke or transform changes left by
     * one listener carry over to the listeners after it.
     */
    @Override
    public final void onPaint(Graphics2D g) {
        for (RobotEventListener listener : getListeners()) {
            listener.onPaint(g);
        }
    }

    /**
     * onDeath and onRobotDeath are separate callbacks with separate event types, and each is
     * forwarded only for its own call.
     */
    @Override
    public final void onDeath(DeathEvent event) {
        for (RobotEventListener listener : getListeners()) {
            listener.onDeath(event);
        }
    }

    @Override
    public final void onRoundFinished() {
        for (RobotEventListener listener : getListeners()) {
            listener.onRoundFinished();
        }
    }
}
