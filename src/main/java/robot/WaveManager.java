/*
 * Keeps virtual waves, each recording its target, fire time, bullet speed from the firing power,
 * origin and payload. onTick runs once per tick. It removes a wave without calling back when its
 * target is dead, and removes it and calls onBreak with target and payload when its radius reaches
 * the target. Removal means each wave breaks at most once, and onRoundStart drops all waves
 * without calling back.
 */
package robot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Consumer;

/** Virtual waves of the gun: each breaks once on its target and hands its payload back. */
final class WaveManager implements RoundAdapter {
    private final StateView state;
    private final Consumer<Pair<EnemyInfo, Sample>> onBreak;
    private final List<VirtualWave> waves = new ArrayList<>();

    WaveManager(StateView state, Consumer<Pair<EnemyInfo, Sample>> onBreak) {
        this.state = state;
        this.onBreak = onBreak;
    }

    void addWave(EnemyInfo target, WaveData snap, Point origin, Sample payload) {
        this.waves.add(new VirtualWave(target, snap.getTime(), RulesUtil.bulletSpeed(snap.getPower()), new MutablePoint(origin), payload));
    }

    @Override
    public final void onRoundStart() {
        this.waves.clear();
    }

    @Override
    public final void onTick() {
        final long time = this.state.getTime();
        // The explicit iterator lets waves be removed in the middle of the scan.
        for (Iterator<VirtualWave> it = this.waves.iterator(); it.hasNext(); ) {
            final VirtualWave wave = it.next();
            if (!wave.target.isAlive()) {
                it.remove();
            } else if ((time - wave.fireTime) * wave.speed >= MathUtil.distance(wave.origin, wave.target.getLatest().getPosition())) {
                it.remove();
                this.onBreak.accept(new Pair<>(wave.target, wave.payload));
            }
        }
    }

    private static final class VirtualWave {
        final EnemyInfo target;
        final long fireTime;
        final double speed;
        final Point origin;
        final Sample payload;

        VirtualWave(EnemyInfo target, long fireTime, double speed, Point origin, Sample payload) {
            this.target = target;
            this.fireTime = fireTime;
            this.speed = speed;
            this.origin = origin;
            this.payload = payload;
        }
    }
}
