package robot;

public interface WaveView extends Ranked, WaveBase {

    double getSpeed();

    /**
     * Get this wave's rank.
     */
    @Override
    int getRank();
}
