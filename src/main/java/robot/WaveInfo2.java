/*
 * Read-only view of an energy-change wave; getEnergyDrop negates the delta, so a delta of -1.5 is
 * a drop of 1.5.
 */
package robot;

public interface WaveInfo2 extends Ranked {
    @Override
    int getRobotIndex();

    double getEnergyDelta();

    default double getEnergyDrop() {
        return -getEnergyDelta();
    }

    long getFireTime();

    long getBreakTime();

    double getEnergy();
}
