package robot;

public final class EnemyRecord implements EnemyInfo {
	@Override public final int getIndex() { return index; }

	final void reset() {
		history.clear();
		latest = null;
		alive = true;
	}

	final void recordState(WaveInfo state) {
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

	public WaveInfo latest;
	@Override public WaveInfo getLatest() { return latest; }

	@Override
	public final String toString() {
		return new StringBuilder("#").append(index).toString();
	}

	final int index;
}
