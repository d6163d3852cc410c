package robot;

public final class WaveImpl implements WaveInfo2 {
    private int index;
    private double angle;
    private long fireTime;
    private long breakTime;
    private double power;

    WaveImpl(int index, double angle, long fireTime, long breakTime, double power) {
        this.index = index;
        this.angle = angle;
        this.fireTime = fireTime;
        this.breakTime = breakTime;
        this.power = power;
    }

    @Override
    public final int getRobotIndex() {
        return index;
    }

    @Override
    public final double getAngle() {
        return angle;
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
    public final double getPower() {
        return power;
    }

    @Override
    public final String toString() {
        return ObjectPrinter.reflectToString(this);
    }
}
