/*
 * Copies the round, time and other-robot count from each status event; until the first one
 * arrives, the time reads -1 and the count is the value passed to the constructor.
 */
package robot;

import robocode.RobotStatus;
import robocode.StatusEvent;

public final class BattleInfoTracker implements BattleInfo, RobotEventAdapter {
	public BattleInfoTracker(int others) { this.others = others; }

	@Override public final long getTime() { return time; }

	@Override
	public final int getOthers() {
		// A count of -1 is rejected here.
		if(others == -1) throw new IllegalStateException("others == -1");
		return others;
	}

	@Override
	public final void onStatus(StatusEvent event) {
		final RobotStatus status = event.getStatus();
		round = status.getRoundNum();
		time = status.getTime();
		others = status.getOthers();
	}

	private int round = -1;
	private long time = -1;
	private int others;
}
