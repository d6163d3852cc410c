/*
 * Feeds wave-targeting results into the gun assembly. A tick overwrites that robot's ShotStats
 * with the inferred shot tick and power, then announces the shot through the assembly's firing
 * notifier. A sample marks the matched wave with a hit index.
 */
package robot;

final class GunValueListener implements ValueListener {
    private GunAssembly assembly;

    GunValueListener(GunAssembly assembly) {
        this.assembly = assembly;
    }

    @Override
    public final void onTick(int index, long time, double value) {
        ShotStats stats = (ShotStats) assembly.targeting.shots.get(index);
        stats.time = time;
        stats.value = value;
        stats.lastTime = time;
        stats.lastValue = value;
        // The notify comes after the stats update, so listeners that read ShotStats already see
        // this shot.
        assembly.firing.notifyFire(index, time, value);
    }

    @Override
    public final void onSample(TrackedWave candidate, int index) {
        WaveManager2.setHitIndex(candidate, index);
    }
}
