package robot;

public final class DefaultWave implements WaveView {
    public static final DefaultWave EMPTY = new DefaultWave(
            0,
            -1,
            100,
            0,
            0,
            new MutablePoint(400.0, 300.0));

    private int rank;
    private long time;
    private double speed;
    private double bearing;
    private double distance;
    private Point origin;

    public DefaultWave(
            int rank,
            long time,
            double speed,
            double bearing,
            double distance,
            Point origin) {
        this.rank = rank;
        this.time = time;
        this.speed = speed;
        this.bearing = bearing;
        this.distance = distance;
        this.origin = new MutablePoint(origin);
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
    public final double getEnergy() {
        return speed;
    }

    @Override
    public final double getHeading() {
        return bearing;
    }

    @Override
    public final double getVelocity() {
        return distance;
    }

    @Override
    public final Point getPosition() {
        return origin;
    }

    @Override
    public final String toString() {
        return ObjectPrinter.reflectToString(this);
    }
}
