package robot;

public interface MotionState extends WaveBase, Timed, WaveView {
    default int getIndex() {
        return 0;
    }

    int getRound();

    double getGunHeading();

    double getRadarHeading();
}
