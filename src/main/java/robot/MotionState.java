/*
 * Robot state readings adding round, gun and radar headings; robot index defaults to 0.
 */
package robot;

public interface MotionState extends WaveView {
    default int getRobotIndex() {
        return 0;
    }

    int getRound();

    double getGunHeading();

    double getRadarHeading();
}
