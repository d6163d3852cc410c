/*
 * Gives each enemy event callback an empty default, so an implementation overrides only what it
 * handles, as EnemyTracker2 does with scans and deaths.
 */
package robot;

import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.ScannedRobotEvent;

public interface EnemyEventAdapter extends EnemyEventListener {
	@Override default void onScannedRobot(int index, ScannedRobotEvent event) { /*nop*/ }
	@Override default void onRobotDeath(int index) { /*nop*/ }

	@Override default void onHitRobot(int index, HitRobotEvent event) { /*nop*/ }
	@Override default void onHitByBullet(int index, HitByBulletEvent event) { /*nop*/ }

	@Override default void onBulletHitBullet(int index, BulletHitBulletEvent event) { /*nop*/ }
	@Override default void onBulletHit(int index, BulletHitEvent event) { /*nop*/ }
}
