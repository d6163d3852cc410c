package robot;

public interface WaveView extends Ranked, WaveInfo {

    /**
     * Energy at this entry's time.
     */
    double getEnergy();

    /**
     * Get this wave's rank.
     */
    @Override
    int getRobotIndex();
}
