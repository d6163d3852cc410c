/*
 * Immutable record of one unexplained energy change, built by GunStatsTracker. It holds the robot
 * index, the change (negative for a drop), the tick window in which the change happened, and the
 * energy observed afterwards. fireTime is the earlier observation tick. breakTime is one tick
 * before the observation that revealed the change.
 */
package robot;

public final class WaveImpl implements WaveInfo2 {
    private int index;
    private double energyDelta;
    private long fireTime;
    private long breakTime;
    private double energy;

    WaveImpl(int index, double energyDelta, long fireTime, long breakTime, double energy) {
        this.index = index;
        this.energyDelta = energyDelta;
        this.fireTime = fireTime;
        this.breakTime = breakTime;
        // This is the observed energy at the end of the window, and WaveTargeting checks it for
        // zero to accept smaller shot powers.
        this.energy = energy;
    }

    @Override
    public final int getRobotIndex() {
        return index;
    }

    @Override
    public final double getEnergyDelta() {
        return energyDelta;
    }

    @Override
    public final long getFireTime() {
        return fireTime;
    }

    @Override
    public final long getBreakTime() {
        return breakTime;
    }

    @Override
    public final double getEnergy() {
        return energy;
    }

    @Override
    public final String toString() {
        return ObjectPrinter.reflectToString(this);
    }
}
