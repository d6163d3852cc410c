/*
 * Finds enemy energy changes that known events do not explain and reports each one as a WaveImpl
 * to WaveListener2 subscribers. Bullet and ram events adjust a per-robot expected energy and
 * record the observed energy, and scans record the latest scanned energy. On prepare, each active
 * enemy with a newer observation has the gap between observed and expected energy turned into a
 * wave. That wave spans from the previous observation tick to one tick before the new one, and the
 * expectation is then reset to the observed energy.
 */
package robot;

import robocode.BulletHitEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.Rules;
import robocode.ScannedRobotEvent;

public final class GunStatsTracker extends AbstractSubject implements EnemyEventAdapter, RoundAdapter {
    private final RefreshableGroup stats;
    private final BattleState state;

    public GunStatsTracker(Registrar registrar, BattleState state) {
        super(WaveListener2.class);
        this.state = state;
        stats = registrar.registerListener(RefreshableGroup.create(registrar, GunStats::new));
    }

    private GunStats statsFor(int index) {
        return (GunStats) stats.get(index);
    }

    @Override
    public final void onBulletHit(int index, BulletHitEvent event) {
        GunStats gunStats = statsFor(index);
        // Our bullet hitting this enemy lowers its expected energy by that bullet's damage.
        gunStats.adjustExpectedEnergy(-RulesUtil.bulletDamage(event.getBullet().getPower()));
        gunStats.record(event.getTime(), event.getEnergy());
    }

    @Override
    public final void onHitRobot(int index, HitRobotEvent event) {
        GunStats gunStats = statsFor(index);
        // A ram lowers the enemy's expected energy by Rules.ROBOT_HIT_DAMAGE.
        gunStats.adjustExpectedEnergy(-Rules.ROBOT_HIT_DAMAGE);
        gunStats.record(event.getTime(), event.getEnergy());
    }

    @Override
    public final void onHitByBullet(int index, HitByBulletEvent event) {
        // This enemy's bullet hitting us raises its expected energy by the hit bonus for that
        // power.
        statsFor(index).adjustExpectedEnergy(RulesUtil.bulletHitBonus(event.getPower()));
    }

    @Override
    public final void onScannedRobot(int index, ScannedRobotEvent event) {
        WaveView state = this.state.getLatestState(index);
        statsFor(index).record(state.getTime(), state.getEnergy());
    }

    @Override
    public final void onPrepare() {
        for (EnemyInfo enemy : this.state.getActiveEnemies()) {
            final GunStats stats = statsFor(enemy.getRobotIndex());
            // While the battle state reports inactive, 0.1 is taken off each expected energy on
            // every prepare, so that loss does not show up as a wave.
            if (this.state.isInactive()) {
                stats.expectedEnergy -= 0.1;
            }
            // This runs only once a newer observation exists; after refresh both times are -1, so
            // nothing is reported before the first scan or hit.
            if (stats.time - stats.lastTime > 0) {
                long firstTime = stats.lastTime;
                // The window ends one tick before the new observation; for example, lastTime 10
                // and time 14 give the window 10 to 13.
                long lastTime = stats.time - 1L;
                // Expected energy is floored at zero; for example, expected 50.0 and observed 48.5
                // give a delta of -1.5, a drop that gets reported.
                double expected = stats.expectedEnergy < 0.0 ? 0.0 : stats.expectedEnergy;
                double energyDelta = stats.energy - expected;
                if (MathUtil.notApproxEqual(energyDelta, 0.0)) {
                    WaveImpl wave = new WaveImpl(stats.index, energyDelta, firstTime, lastTime, stats.energy);
                    for (WaveListener2 listener : (Iterable<WaveListener2>) getListeners()) {
                        listener.onWave(stats.index, wave);
                    }
                }
                // The baseline is reset even when no wave is sent, so the next window starts at
                // this observation.
                stats.lastTime = stats.time;
                stats.expectedEnergy = stats.energy;
            }
        }
    }
}
