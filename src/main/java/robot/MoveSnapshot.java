/*
 * A single moment's time, heading, velocity and position, as returned by getInterpolatedState; the
 * position is held as a new MutablePoint made from the argument.
 */
package robot;

public final class MoveSnapshot implements WaveInfo {
	public MoveSnapshot(long time, double heading, double velocity, Point position) {
		this.time = time;
		this.heading = heading;
		this.velocity = velocity;
		this.position = new MutablePoint(position);
	}

	@Override public final long getTime() { return time; }
	@Override public final double getHeading() { return heading; }
	@Override public final double getVelocity() { return velocity; }
	@Override public final Point getPosition() { return position; }

	private long time;
	private double heading, velocity;
	private Point position;

	@Override
	public final String toString() {
		return ObjectPrinter.reflectToString(this);
	}
}
