/*
 * Receives Robocode robot events through its event interfaces and passes each one to a
 * RobotEventListener, in some cases with extra steps. A status event first runs
 * RobotBase.createInstance on the tracker, then reaches the listener twice, as onStatus and
 * onStatusTick. A death event reports round completion before the death itself and then stops the
 * tracker. Custom events are translated by condition type into lifecycle calls.
 */
package robot;

import java.awt.Graphics2D;

import robocode.BattleEndedEvent;
import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.BulletMissedEvent;
import robocode.Condition;
import robocode.CustomEvent;
import robocode.DeathEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.HitWallEvent;
import robocode.RobotDeathEvent;
import robocode.RoundEndedEvent;
import robocode.ScannedRobotEvent;
import robocode.SkippedTurnEvent;
import robocode.StatusEvent;
import robocode.WinEvent;
import robocode.robotinterfaces.IAdvancedEvents;
import robocode.robotinterfaces.IBasicEvents3;
import robocode.robotinterfaces.IPaintEvents;

final class RobotEventForwarder implements IAdvancedEvents, IBasicEvents3, IPaintEvents {

    final RobotEventListener robot;

    /**
     * Not set here; it must be assigned before the first status, death or custom event, because
     * those paths pass or read it.
     */
    RobotBase tracker;

    RobotEventForwarder(RobotEventListener robot) {

        this.robot = robot;
    }

    @Override
    public void onRoundEnded(RoundEndedEvent event) {

        this.robot.onRoundEnded(event);
    }

    @Override
    public void onBattleEnded(BattleEndedEvent event) {

        this.robot.onBattleEnded(event);
    }

    @Override
    public void onWin(WinEvent event) {

        this.robot.onWin(event);
    }

    /**
     * Skipped-turn events go nowhere.
     */
    @Override
    public void onSkippedTurn(SkippedTurnEvent event) {
    }

    @Override
    public void onStatus(StatusEvent event) {

        // Runs before the listener sees the event, so the listener's code for this turn comes
        // after it.
        RobotBase.createInstance(tracker);

        this.robot.onStatus(event);
        this.robot.onStatusTick(event);
    }

    @Override
    public void onRobotDeath(RobotDeathEvent event) {

        this.robot.onRobotDeath(event);
    }

    @Override
    public void onBulletMissed(BulletMissedEvent event) {

        robot.onBulletMissed(event);
    }

    @Override
    public void onBulletHitBullet(BulletHitBulletEvent event) {

        this.robot.onBulletHitBullet(event);
    }

    @Override
    public void onBulletHit(BulletHitEvent event) {

        robot.onBulletHit(event);
    }

    @Override
    public void onHitRobot(HitRobotEvent event) {

        robot.onHitRobot(event);
    }

    @Override
    public void onHitWall(HitWallEvent event) {

        robot.onHitWall(event);
    }

    @Override
    public void onHitByBullet(HitByBulletEvent event) {

        robot.onHitByBullet(event);
    }

    @Override
    public void onScannedRobot(ScannedRobotEvent event) {

        robot.onScannedRobot(event);
    }

    @Override
    public void onPaint(Graphics2D graphics) {

        robot.onPaint(graphics);
    }

    @Override
    public void onDeath(DeathEvent event) {

        // The listener gets onRoundFinished before onDeath, and the tracker is stopped only after
        // both return.
        robot.onRoundFinished();

        robot.onDeath(event);

        RobotBase.stopRunning(tracker);
    }

    @Override
    public void onCustomEvent(CustomEvent event) {

        // While the tracker is not running, every custom event is ignored. A condition of none of
        // the three types is ignored too.
        if (tracker.running) {

            Condition condition = event.getCondition();

            if (condition instanceof BeforeScannedCondition) {

                robot.onBattleStarted();

            } else if (condition instanceof UpdateCondition) {

                robot.onRoundStarted();

            } else if (condition instanceof BeforePaintCondition) {

                robot.onTurnStart();
            }
        }
    }
}
