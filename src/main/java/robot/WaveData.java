package robot;

public final class WaveData implements WaveSnapshot {
    private int rank;
    private long time;
    private double bearing;

    public WaveData(int rank, long time, double bearing) {
        this.rank = rank;
        this.time = time;
        this.bearing = bearing;
    }

    @Override
    public final int getRobotIndex() {
        return rank;
    }

    @Override
    public final long getTime() {
        return time;
    }

    @Override
    public final double getBearing() {
        return bearing;
    }

    @Override
    public final String toString() {
        return ObjectPrinter.reflectToString(this);
    }
}
