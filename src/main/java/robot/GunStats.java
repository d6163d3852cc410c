package robot;

final class GunStats implements Refreshable {
    final int index;
    long lastTime;
    double heat;
    long time;
    double energy;

    GunStats(int index) {
        this.index = index;
    }

    @Override
    public final void refresh() {
        lastTime = -1;
        heat = 100.0;
        time = -1;
        energy = 100.0;
    }

    final void record(long time, double energy) {
        this.time = time;
        this.energy = energy;
    }

    final void addHeat(double amount) {
        this.heat += amount;
    }
}
