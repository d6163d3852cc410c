/*
 * Keeps one record per robot index, created on first use, filling slot 0 from our own status
 * events and the other slots from scans. A status at time 0 resets every record before our state
 * is recorded, so each round starts with empty histories.
 */
package robot;

import robocode.RobotStatus;
import robocode.ScannedRobotEvent;
import robocode.StatusEvent;

public final class EnemyTracker2 implements EnemyEventAdapter, RobotEventAdapter {
	public final EnemyRecord getEnemy(int index) {
		return slots.get(index);
	}

	@Override
	public final void onRobotDeath(int index) {
		getEnemy(index).alive = false;
	}

	@Override
	public final void onScannedRobot(int index, ScannedRobotEvent event) {
		final EnemyRecord enemy = getEnemy(index);

		// Uses our state from an earlier status this round; adding the relative scan bearing to
		// our heading gives the absolute direction to the enemy.
		final Point myPos = self.latest.getPosition();
		final double bearing = self.latest.getHeading() + event.getBearingRadians();
		final MutablePoint pos = new MutablePoint();
		pos.setToPolarOffset(myPos, bearing, event.getDistance());

		enemy.recordState(new DefaultWave(
			index, event.getTime(), event.getEnergy(),
			event.getHeadingRadians(),
			event.getVelocity(),
			pos
		));
	}

	@Override
	public final void onStatus(StatusEvent event) {
		if(event.getStatus().getTime() == 0) {
			for(EnemyRecord e : slots.values()) e.reset();
		}

		final RobotStatus r = event.getStatus();
		self.recordState(
			new DefaultWave(
				0, r.getTime(), r.getEnergy(),
				r.getHeadingRadians(), r.getVelocity(),
				new MutablePoint(r.getX(), r.getY())
			)
		);
	}

	public final Iterable<EnemyRecord> getActiveRobots() {
		return Streams.filterIterable(
			slots.values(),
			e -> e.isLive()
		);
	}

	public final Iterable<EnemyRecord> getActiveEnemies() {
		return Streams.filterIterable(
			slots.values(),
			e -> e.index > 0 && e.isLive()
		);
	}

	public final IntKeyedMap<EnemyRecord> slots = new ComputingIntMap<>(16, i -> new EnemyRecord(i));

	/**
	 * Declared after slots so that the map exists when slot 0 is fetched.
	 */
	private final EnemyRecord self = slots.get(0);
}
