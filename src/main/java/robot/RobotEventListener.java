/*
 * Declares one callback for each robot event the program handles, from battle and round lifecycle
 * to scans, hits, deaths and painting. It extends EventSubscriber.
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

public interface RobotEventListener extends EventSubscriber {
    void onRoundEnded(RoundEndedEvent roundEndedEvent);

    void onBattleEnded(BattleEndedEvent battleEndedEvent);

    void onWin(WinEvent winEvent);

    /**
     * Two hooks share StatusEvent; implementers decide separately what each one does.
     */
    void onStatus(StatusEvent statusEvent);

    void onStatusTick(StatusEvent statusEvent);

    void onRobotDeath(RobotDeathEvent robotDeathEvent);

    void onBulletMissed(BulletMissedEvent bulletMissedEvent);

    void onBulletHitBullet(BulletHitBulletEvent bulletHitBulletEvent);

    void onBulletHit(BulletHitEvent bulletHitEvent);

    void onHitRobot(HitRobotEvent hitRobotEvent);

    void onHitWall(HitWallEvent hitWallEvent);

    void onHitByBullet(HitByBulletEvent hitByBulletEvent);

    /**
     * These lifecycle callbacks take no argument, so whatever they need must come from state the
     * implementer already holds.
     */
    void onBattleStarted();

    void onScannedRobot(ScannedRobotEvent scannedRobotEvent);

    void onRoundStarted();

    void onTurnStart();

    /**
     * Painting gets a Graphics2D directly here.
     */
    void onPaint(Graphics2D graphics2D);

    void onDeath(DeathEvent deathEvent);

    void onRoundFinished();
}
