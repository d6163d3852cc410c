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

    @Override
    public void onSkippedTurn(SkippedTurnEvent event) {
    }

    @Override
    public void onStatus(StatusEvent event) {

        RobotBase tracker = this.tracker;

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

        RobotEventListener robot = this.robot;

        robot.onBulletMissed(event);
    }

    @Override
    public void onBulletHitBullet(BulletHitBulletEvent event) {

        this.robot.onBulletHitBullet(event);
    }

    @Override
    public void onBulletHit(BulletHitEvent event) {

        RobotEventListener robot = this.robot;

        robot.onBulletHit(event);
    }

    @Override
    public void onHitRobot(HitRobotEvent event) {

        RobotEventListener robot = this.robot;

        robot.onHitRobot(event);
    }

    @Override
    public void onHitWall(HitWallEvent event) {

        RobotEventListener robot = this.robot;

        robot.onHitWall(event);
    }

    @Override
    public void onHitByBullet(HitByBulletEvent event) {

        RobotEventListener robot = this.robot;

        robot.onHitByBullet(event);
    }

    @Override
    public void onScannedRobot(ScannedRobotEvent event) {

        RobotEventListener robot = this.robot;

        robot.onScannedRobot(event);
    }

    @Override
    public void onPaint(Graphics2D graphics) {

        RobotEventListener robot = this.robot;

        robot.onPaint(graphics);
    }

    @Override
    public void onDeath(DeathEvent event) {

        RobotEventListener robot = this.robot;

        robot.onRoundFinished();

        robot.onDeath(event);

        RobotBase tracker = this.tracker;

        RobotBase.stopRunning(tracker);
    }

    @Override
    public void onCustomEvent(CustomEvent event) {

        RobotBase tracker = this.tracker;

        if (tracker.running) {

            Condition condition = event.getCondition();

            if (condition instanceof BeforeScannedCondition) {

                RobotEventListener robot = this.robot;

                robot.onBattleStarted();

            } else if (condition instanceof UpdateCondition) {

                RobotEventListener robot = this.robot;

                robot.onRoundStarted();

            } else if (condition instanceof BeforePaintCondition) {

                RobotEventListener robot = this.robot;

                robot.onTurnStart();
            }
        }
    }
}
