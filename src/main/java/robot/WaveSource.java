package robot;

public final class WaveSource implements WaveInfo {
    private long time;
    private double bearing;
    private double distance;
    private Point origin;

    public WaveSource(long time, double bearing, double distance, Point origin) {
        this.time = time;
        this.bearing = bearing;
        this.distance = distance;
        this.origin = new MutablePoint(origin);
    }

    public WaveSource(WaveBase source) {
        this(source.getTime(), source.getHeading(), source.getVelocity(), source.getPosition());
    }

    @Override
    public final long getTime() {
        return time;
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
