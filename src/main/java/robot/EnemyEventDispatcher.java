/*
 * Turns robot events into per-index enemy events: each handler looks up the other robot's name in
 * the shared name index and forwards the event, with that index, to every registered listener. A
 * name seen for the first time gets the next free index on the spot, so an event about a robot not
 * yet scanned still lands on a stable index that later events reuse.
 */
package robot;

import robocode.BulletHitBulletEvent;
import robocode.BulletHitEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.RobotDeathEvent;
import robocode.ScannedRobotEvent;

public final class EnemyEventDispatcher extends AbstractSubject<EnemyEventListener> implements RobotEventAdapter {
	public EnemyEventDispatcher(NameIndex names) {
		super(EnemyEventListener.class);
		this.names = names;
	}

	@Override
	public final void onRobotDeath(RobotDeathEvent event) {
		final int index = names.indexOf(event.getName());
		for(EnemyEventListener h : getListeners()) h.onRobotDeath(index);
	}

	@Override
	public final void onBulletHitBullet(BulletHitBulletEvent event) {
		// Keys on the owner of the bullet that ours collided with, which is the other robot.
		final int index = names.indexOf(event.getHitBullet().getName());
		for(EnemyEventListener h : getListeners()) h.onBulletHitBullet(index, event);
	}

	@Override
	public final void onBulletHit(BulletHitEvent event) {
		final int index = names.indexOf(event.getName());
		for(EnemyEventListener h : getListeners()) h.onBulletHit(index, event);
	}

	@Override
	public final void onHitRobot(HitRobotEvent event) {
		final int index = names.indexOf(event.getName());
		for(EnemyEventListener h : getListeners()) h.onHitRobot(index, event);
	}

	@Override
	public final void onHitByBullet(HitByBulletEvent event) {
		final int index = names.indexOf(event.getName());
		for(EnemyEventListener h : getListeners()) h.onHitByBullet(index, event);
	}

	@Override
	public final void onScannedRobot(ScannedRobotEvent event) {
		final int index = names.indexOf(event.getName());
		for(EnemyEventListener h : getListeners()) h.onScannedRobot(index, event);
	}
	
	private final NameIndex names;
}
