/*
 * Passes every WaveInfo2 getter through to a wrapped wave and adds a done flag. WaveTargeting sets
 * the flag once the wave is matched to a shot, hit or death. toString shows the delta and the fire
 * and break ticks.
 */
package robot;

final class WaveWrapper2 implements WaveInfo2 {
    private WaveInfo2 info;
    /**
     * WaveTargeting examines a newest wave only while this is false; matching marks both waves
     * involved.
     */
    boolean done;

    WaveWrapper2(WaveInfo2 info) {
        this.done = false;
        this.info = info;
    }

    @Override
    public final int getRobotIndex() {
        return info.getRobotIndex();
    }

    @Override
    public final double getEnergyDelta() {
        return info.getEnergyDelta();
    }

    @Override
    public final long getFireTime() {
        return info.getFireTime();
    }

    @Override
    public final long getBreakTime() {
        return info.getBreakTime();
    }

    @Override
    public final double getEnergy() {
        return info.getEnergy();
    }

    @Override
    public final String toString() {
        return WaveInfo2.class.getSimpleName()
                + "{"
                + StringFormatter.format("{} [{} {}]",
                getEnergyDelta(),
                getFireTime(),
                getBreakTime())
                + "}";
    }
}
