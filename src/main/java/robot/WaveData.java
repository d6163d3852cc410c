/*
 * Record of a robot index, a time and a power, none reassigned after construction; as a
 * WaveSnapshot it can be ordered and searched by time through TimeOrdered.
 */
package robot;

public final class WaveData implements WaveSnapshot {
    private int robotIndex;
    private long time;
    private double power;

    public WaveData(int robotIndex, long time, double power) {
        this.robotIndex = robotIndex;
        this.time = time;
        this.power = power;
    }

    @Override
    public final int getRobotIndex() {
        return robotIndex;
    }

    @Override
    public final long getTime() {
        return time;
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
