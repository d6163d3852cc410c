/*
 * Wave with a fixed origin and a speed cached at construction, whose traveled radius WaveManager3
 * updates through advanceTo. The manager also sets the payload right after construction.
 */
package robot;

public final class Wave implements WaveHit {
    private WaveSnapshot source;
    private Point origin;
    private final int index;
    final double escapeRange;
    private final double speed;
    double traveled;
    Object payload;

    Wave(WaveSnapshot source, Point origin, double escapeRange) {
        this.source = source;
        // The robot index is copied from the snapshot once.
        this.index = source.getRobotIndex();
        this.origin = origin;
        this.escapeRange = escapeRange;
        // Computed once from the interface default, so later getSpeed calls return this value.
        this.speed = WaveHit.super.getSpeed();
    }

    public final WaveSnapshot getSnapshot() {
        return source;
    }

    public final Point getOrigin() {
        return origin;
    }

    public final int getRobotIndex() {
        return index;
    }

    public final double getSpeed() {
        return speed;
    }

    public final Object getPayload() {
        return payload;
    }

    final void advanceTo(long time) {
        // Sets the distance traveled to the radius at the given time.
        traveled = radiusAt(time);
    }

    public final String toString() {
        return FiredWave.format(this);
    }
}
