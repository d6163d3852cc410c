/*
 * Gives each callback declared in RobotEventListener an empty default body. An implementing class
 * overrides only the events it handles and silently ignores the rest, with no abstract methods
 * left to fill in.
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
 * Because every method has a default, adding this interface to a class never forces it to
 * implement anything, so a forgotten override fails quietly rather than at compile time.
 */
public interface RobotEventAdapter extends RobotEventListener {
    @Override
    default void onRoundEnded(RoundEndedEvent roundEndedEvent) {
    }

    @Override
    default void onBattleEnded(BattleEndedEvent battleEndedEvent) {
    }

    @Override
    default void onWin(WinEvent winEvent) {
    }

    @Override
    default void onStatus(StatusEvent statusEvent) {
    }

    /**
     * onStatus and onStatusTick receive the same StatusEvent type but are separate hooks, so
     * overriding one does not cover the other.
     */
    @Override
    default void onStatusTick(StatusEvent statusEvent) {
    }

    @Override
    default void onRobotDeath(RobotDeathEvent robotDeathEvent) {
    }

    @Override
    default void onBulletMissed(BulletMissedEvent bulletMissedEvent) {
    }

    @Override
    default void onBulletHitBullet(BulletHitBulletEvent bulletHitBulletEvent) {
    }

    @Override
    default void onBulletHit(BulletHitEvent bulletHitEvent) {
    }

    @Override
    default void onHitRobot(HitRobotEvent hitRobotEvent) {
    }

    @Override
    default void onHitWall(HitWallEvent hitWallEvent) {
    }

    @Override
    default void onHitByBullet(HitByBulletEvent hitByBulletEvent) {
    }

    /**
     * The lifecycle hooks onBattleStarted, onRoundStarted, onTurnStart and onRoundFinished carry
     * no event object.
     */
    @Override
    default void onBattleStarted() {
    }

    @Override
    default void onScannedRobot(ScannedRobotEvent scannedRobotEvent) {
    }

    @Override
    default void onRoundStarted() {
    }

    @Override
    default void onTurnStart() {
    }

    /**
     * This paint hook takes a raw Graphics2D, unlike the Painter passed to paint listeners such as
     * PredictionController.
     */
    @Override
    default void onPaint(Graphics2D graphics2D) {
    }

    @Override
    default void onDeath(DeathEvent deathEvent) {
    }

    @Override
    default void onRoundFinished() {
    }
}
