package robot;

public interface WaveInfo2 extends Ranked {
    @Override
    int getRobotIndex();

    double getAngle();

    default double getReverseAngle() {
        return -getAngle();
    }

    long getFireTime();

    long getBreakTime();

    double getPower();
}
