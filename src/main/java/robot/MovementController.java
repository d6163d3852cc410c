/*
 * Radar control that runs on each snapshot. It spins the radar until every other robot has been
 * seen recently enough. In a one-on-one fight it then stays locked on the enemy; otherwise it
 * sweeps toward the enemy seen longest ago. The sweep direction carries over between calls.
 */
package robot;

public final class MovementController implements SnapshotListener {
    private final BattleState state;
    private final StateView self;
    private int direction = 1;

    public MovementController(BattleState state) {
        this.state = state;
        this.self = state.getRules();
    }

    @Override
    public final void onSnapshot(MovementControl robot) {
        // Tracks the active enemy with the oldest update time, while seen counts all active
        // enemies.
        EnemyInfo stalest = null;
        int seen = 0;
        for (EnemyInfo enemy : state.getActiveEnemies()) {
            ++seen;
            if (stalest == null || enemy.getTime() < stalest.getTime()) {
                stalest = enemy;
            }
        }
        // A lock needs exactly one enemy, seen this tick or the one before. With self time 50, an
        // enemy time of 49 keeps the lock and 48 drops it.
        boolean locked = seen == 1 && state.getOthers() == 1 && stalest.getTime() >= self.getTime() - 1;
        if (stalest == null || seen < state.getOthers() || (state.getOthers() == 1 && !locked)) {
            // The spin restarts only once the previous radar turn has finished, so an ongoing
            // sweep is not reset every tick.
            if (robot.radarTurnRemaining() == 0) {
                robot.setTurnRadar(direction * Double.POSITIVE_INFINITY);
            }
            return;
        }
        Point position = self.getPosition();
        double offset = MathUtil.wrapAngleSigned(MathUtil.angleTo(position, stalest.getPosition()) - self.getRadarHeading());
        direction = MathUtil.signOrDefault(offset, direction);
        if (locked) {
            // Overshoots the bearing by the angle that 36 units cover at the enemy's distance,
            // about 0.1 rad at 360 units, so the beam crosses past the enemy.
            robot.setTurnRadar(offset + direction * Math.atan(36.0 / MathUtil.distance(position, stalest.getPosition())));
        } else {
            robot.setTurnRadar(direction * Double.POSITIVE_INFINITY);
        }
    }
}
