package robot;

/**
 * Estimates when each enemy's gun will next be able to fire.
 */
public final class GunScorer implements WaveTimeSource, WaveCollector, RoundAdapter, PaintListener {
    public final RefreshableGroup shots;
    private final BattleState state;

    public GunScorer(Registrar registrar, BattleState state) {
        // Holds one ShotStats per robot index in a refreshable group.
        this.shots = registrar.registerListener(RefreshableGroup.createFromSupplier(registrar, () -> new ShotStats()));
        this.state = state;
    }

    /**
     * Returns the time at which the robot's gun is expected to be able to fire.
     *
     * @param robotIndex robot index
     * @return time when the robot will be able to fire
     */
    @Override
    public final long timeOf(int robotIndex) {
        return timeOf((ShotStats) shots.get(robotIndex));
    }

    /**
     * Moves the expected shot time of enemies whose gun is already cool
     * to the next tick.
     */
    @Override
    public final void onTick() {
        for (EnemyInfo enemy : state.getActiveEnemies()) {
            ShotStats stats = (ShotStats) shots.get(enemy.getRobotIndex());
            long nextFireTime = timeOf(stats);
            // For an enemy whose computed fire time is no later than next tick, lastTime is set to
            // next tick and value is copied into lastValue. timeOf reads time and value, not these
            // fields.
            long shouldHaveFired = state.getTime() + 1L;
            if (nextFireTime <= shouldHaveFired) {
                stats.lastTime = shouldHaveFired;
                stats.lastValue = stats.value;
            }
        }
    }

    /**
     * Uses the last shot time and power with the battle's cooling rate. After refresh these are -1
     * and 3.
     */
    public final long timeOf(ShotStats stats) {
        return TimeCalc.nextTime(stats.time, stats.value, state.getGunCoolingRate());
    }

    @Override
    public final void onPaint(Painter painter) {
    }
}
