/*
 * Holds one robot's index, its state history for the round, its latest state and an alive flag;
 * reset empties the history and marks the robot alive, so it counts as live only once a state has
 * been recorded.
 */
package robot;

public final class EnemyRecord implements EnemyInfo {
	@Override public final int getRobotIndex() { return index; }

	final void reset() {
		history.clear();
		latest = null;
		alive = true;
	}

	final void recordState(WaveView state) {
		history.add(state);
		this.latest = state;
	}

	@Override
	public final boolean isAlive() { return alive; }

	public final boolean isLive() { return latest != null && alive; }

	EnemyRecord(int i) {
		this.index = i;
		reset();
	}

	public final MoveStateBuffer history = new MoveStateBuffer();

	boolean alive;

	public WaveView latest;
	@Override public WaveView getLatest() { return latest; }

	@Override
	public final String toString() {
		return new StringBuilder("#").append(index).toString();
	}

	final int index;
}
