/*
 * Ranked, time-ordered record that also carries a power.
 */
package robot;

public interface WaveSnapshot extends Ranked, TimeOrdered {
    @Override
    int getRobotIndex();

    @Override
    long getTime();

    double getPower();
}
