/*
 * Receives enemy-related robot events with the robot identified by its integer index; a death
 * event carries only the index.
 */
package robot;

import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.ScannedRobotEvent;

public interface EnemyEventListener extends EventSubscriber {
	void onScannedRobot(int index, ScannedRobotEvent event);
	void onRobotDeath(int index);

	void onHitRobot(int index, HitRobotEvent event);
	void onHitByBullet(int index, HitByBulletEvent event);

	void onBulletHitBullet(int index, BulletHitBulletEvent event);
	void onBulletHit(int index, BulletHitEvent event);
}
