/*
 * Registers a battle-info tracker, a name-to-index event dispatcher and a per-index state tracker
 * at construction, all sharing one name index, then answers queries by delegating to them. Queries
 * by time search a robot's state history and return either a stored entry or an interpolated
 * snapshot.
 */
package robot;

import static robocode.Rules.MAX_VELOCITY;
import static robot.MathUtil.lerpAngle;
import static robot.MathUtil.lerpPoint;

import java.util.Collections;
import java.util.List;

public final class BattleStateImpl implements BattleState {
	private final BattleInfo others;

	private final EnemyTracker2 enemies;

	private final Battlefield battlefield;

	private final int numRounds;
	private final double gunCoolingRate;

	public BattleStateImpl(Registrar registrar, TeamRobotPeer robotPeer) {
		// the own robot must get index 0
		final NameIndex names = this.names;
		// The name index is still empty, so this lookup gives our own robot 0, which is the slot
		// the state tracker fills from status events and leaves out of the active enemies.
		if(names.indexOf(robotPeer.getName()) != 0) throw new AssertionError();

		this.others = registrar.registerListener(
			new BattleInfoTracker(robotPeer.getOthers())
		);

		registrar.registerListener(new EnemyEventDispatcher(names));

		this.enemies = registrar.registerListener(new EnemyTracker2());

		this.battlefield = new FixedBattlefield(
			robotPeer.getBattleFieldWidth(), robotPeer.getBattleFieldHeight()
		);
		this.numRounds = robotPeer.getNumRounds();
		this.gunCoolingRate = robotPeer.getGunCoolingRate();
	}

	@Override
	public final long getTime() { return others.getTime(); }

	@Override
	public final int getOthers() { return others.getOthers(); }

	@Override
	public final double getGunCoolingRate() { return gunCoolingRate; }

	@Override
	public final EnemyInfo getEnemy(int index) { return enemies.getEnemy(index); }

	@Override
	public final Iterable<? extends EnemyInfo> getActiveRobots() { return enemies.getActiveRobots(); }
	@Override
	public final Iterable<? extends EnemyInfo> getActiveEnemies() { return enemies.getActiveEnemies(); }

	@Override
	public final Battlefield getBattlefield() {
		return battlefield;
	}

	@Override
	public final String getEnemyName(int index) {
		final String name = names.names.get(index);
		return name != null ? name : "(null)";
	}

	@Override
	public final WaveView getLatestState(int index) {
		WaveView move = enemies.getEnemy(index).getLatest();
		return move != null ? move : DefaultWave.EMPTY;
	}

	@Override
	public final WaveInfo getStateBefore(int index, long time) {
		final List<WaveInfo> buf = enemies.getEnemy(index).history.states.items;
		int i = WaveSearch.indexOfTime(buf, time);
		// A negative result encodes the insertion point as -(point) - 1, so -i - 2 picks the last
		// state before time, clamped to 0; for example, i = -4 gives 2.
		if(i < 0) i = Math.max(-i - 2, 0);
		return buf.isEmpty() ? DefaultWave.EMPTY : buf.get(i);
	}

	@Override
	public final WaveInfo getInterpolatedState(int index, long time) {
		final StateList stack = enemies.getEnemy(index).history.states;
		// The unmodifiable view wraps the live list, so it is built only once and later appends
		// still show through it.
		if(stack.view == null) stack.view = Collections.unmodifiableList(stack.items);
		final List<WaveInfo> buf = stack.view;
		int i = WaveSearch.indexOfTime(buf, time);
		if(i >= 0) return buf.get(i);

		final int size = buf.size();
		if(size == 0) throw new IllegalStateException("MoveStateLerper: buf.size = 0");
		if(size == 1) {
			final WaveInfo state0 = buf.get(0);
			return new MoveSnapshot(
				time, state0.getHeading(), state0.getVelocity(), state0.getPosition()
			);
		}

		WaveInfo state0, state1;
		int end = -i - 1;
		if(end == size) --end;
		// Picks the neighbouring pair around the insertion point, or the first or last pair when
		// time lies outside the history: end 0 yields start 0 and end 1.
		int start = end == 0 ? end++ : end - 1;

		state0 = buf.get(start);
		state1 = buf.get(end);

		final long time0 = state0.getTime();

		// Multiplying by 1d makes the division fractional; states at times 10 and 14 queried at 12
		// give a = 0.5, and a query at 16 gives 1.5.
		final double a = 1d * (time - time0) / (state1.getTime() - time0);

		return new MoveSnapshot(
			time,

			lerpAngle(state0.getHeading(), state1.getHeading(), a),

			MathUtil.clampSafe(
				-MAX_VELOCITY, MathUtil.lerp(state0.getVelocity(), state1.getVelocity(), a), MAX_VELOCITY
			),

			lerpPoint(state0.getPosition(), state1.getPosition(), a)
		);
	}

	@Override
	public final StateView getRules() {
		return roundLog;
	}

	private final NameIndex names = new NameIndex();

	public StateView roundLog;

	public OthersInfo battleInfo;

	@Override
	public final boolean isInactive() { return battleInfo.isInactive(); }
}
