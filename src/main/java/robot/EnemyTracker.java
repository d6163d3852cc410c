/*
 * Keeps the last state and features for each robot index. On each scan it derives new features
 * from the change since that previous scan, stores them, and passes the state and features to
 * every listener in turn. The map is cleared at round start, so the first scan of each round
 * compares a state with itself, which gives zero acceleration, turn rate and time since change.
 */
package robot;

import java.util.HashMap;
import java.util.Map;

import robocode.ScannedRobotEvent;

/** Turns each scan into the gun's six features and hands them to the WaveListeners. */
public final class EnemyTracker extends AbstractSubject<WaveListener> implements EnemyEventAdapter, RoundAdapter {
    private final BattleState battleState;
    private final Map<Integer, Pair<WaveView, Features>> previous = new HashMap<>();

    public EnemyTracker(BattleState battleState) {
        super(WaveListener.class);
        this.battleState = battleState;
    }

    @Override
    public final void onRoundStart() {
        this.previous.clear();
    }

    @Override
    public final void onScannedRobot(int index, ScannedRobotEvent event) {
        final WaveView st = this.battleState.getLatestState(index);
        final Pair<WaveView, Features> prev = this.previous.get(index);
        final WaveView last = prev == null ? st : prev.first;
        // Ticks between the two scans, at least 1 so that equal times never divide by zero. For
        // example, times 10 and 13 give 3, and headings 0.2 and 0.5 then give a turn rate of 0.1.
        final double dt = Math.max(1, st.getTime() - last.getTime());
        final Features f = new Features();
        f.velocity = st.getVelocity();
        f.acceleration = (st.getVelocity() - last.getVelocity()) / dt;
        f.turnRate = MathUtil.wrapAngleSigned(st.getHeading() - last.getHeading()) / dt;
        // Restarts at 0 on any change of speed or on the first scan, and otherwise adds dt;
        // unchanged speed for 3 ticks after a 0 gives 3.
        f.timeSinceChange = f.acceleration != 0 || prev == null ? 0 : prev.second.timeSinceChange + dt;
        // A robot with negative velocity moves opposite to its heading, so the wall distance is
        // measured along heading plus pi.
        f.wallDistance = DangerMath.wallDistance(st.getPosition(), st.getHeading() + (st.getVelocity() < 0 ? Math.PI : 0), this.battleState.getBattlefield());
        f.distance = event.getDistance();
        this.previous.put(index, new Pair<>(st, f));
        for (WaveListener listener : getListeners()) {
            listener.onWave(st, f);
        }
    }
}
