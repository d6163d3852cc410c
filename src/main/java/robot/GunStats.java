/*
 * Per-robot energy bookkeeping for GunStatsTracker: the last observed tick and energy, and the
 * energy expected since lastTime once known hits are applied.
 */
package robot;

final class GunStats implements Refreshable {
    final int index;
    long lastTime;
    double expectedEnergy;
    long time;
    double energy;

    GunStats(int index) {
        this.index = index;
    }

    @Override
    public final void refresh() {
        // A value of -1 marks no observation yet; both energies start at 100.
        lastTime = -1;
        expectedEnergy = 100.0;
        time = -1;
        energy = 100.0;
    }

    final void record(long time, double energy) {
        this.time = time;
        this.energy = energy;
    }

    final void adjustExpectedEnergy(double amount) {
        this.expectedEnergy += amount;
    }
}
