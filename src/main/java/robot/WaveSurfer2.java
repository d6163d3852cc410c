/*
 * Treats the wave's position, heading and velocity as a moving robot and picks a turn and a speed
 * value toward pos, driving backwards when pos lies more than 90 degrees off the heading. A robot
 * still rolling the wrong way gets MAX_VELOCITY; otherwise the value shrinks as the wall or the
 * target gets close.
 */
package robot;

import static java.lang.Math.PI;
import static java.lang.Math.abs;
import static java.lang.Math.floor;
import static java.lang.Math.sqrt;
import static robocode.Rules.MAX_VELOCITY;
import static robot.MathUtil.angleTo;
import static robot.MathUtil.distance;
import static robot.MathUtil.wrapAngleSigned;

public final class WaveSurfer2 implements WaveMover {
	public WaveSurfer2(Battlefield battlefield) {
		this.battlefield = battlefield;
	}

	@Override
	public final Kinematics move(final WaveBase wave, final Point pos) {
		final Point source = wave.getPosition();
		final double directAngle = angleTo(source, pos);
		final double distSq = distance(source, pos);
		// Written as !(d > 1) so that a NaN distance also stops here.
		if(!(distSq > 1)) return new Kinematics(Kinematics.ZERO);

		double bearing = wave.getHeading();
		final double ableBearing = wrapAngleSigned(directAngle - bearing);

		// target lies behind: drive in reverse
		int sign = 1;
		if(abs(ableBearing) > PI / 2) {
			bearing += PI;
			sign = -1;
		}
		final double offset = wrapAngleSigned(directAngle - bearing);

		final double speed = wave.getVelocity();
		// True when the current velocity points against the chosen direction, so the robot must
		// first reverse.
		if(sign * speed < 0) {
			final double orbitAdjust;
			if(abs(speed) > 2) {
				// stop turning when the distance needed to turn around
				// exceeds the estimated safe distance
				final double dangerI = DangerMath.wallDistance(
					source, WaveMath.nextHeading(bearing, offset, speed) + PI, battlefield
				);
				final int vMax = (int) floor(abs(speed) / 2);
				// At speed 8, vMax = 4 and maxDist = (8 - 1 - 4) * 4 = 12.
				final double maxDist = Math.max(0, (abs(speed) - 1 - vMax) * vMax);
				orbitAdjust = maxDist > dangerI ? 0 : offset;
			} else orbitAdjust = offset;

			return new Kinematics(orbitAdjust, sign * Double.POSITIVE_INFINITY, MAX_VELOCITY);
		}

		// check danger along orbit
		final double dangerC = MathUtil.min(distSq, DangerMath.wallDistance(
			source, bearing, battlefield
		));

		// acceleration grows with the danger level, capped at the maximum velocity
		final double accel;
		if(dangerC != 0) {
			final double level = abs(dangerC);
			if(level < 20) {
				// steps is the largest n with n(n + 1) <= level; level 6 gives steps 2 and accel 2
				// + 6/3 = 4, and at level 20 the formula would give exactly 8.
				final int steps = (int) ((sqrt(level * 4 + 1) - 1) / 2);
				accel = MathUtil.min(MAX_VELOCITY, steps + level / (steps + 1d));
			} else accel = MAX_VELOCITY;
		} else accel = 0;
		return new Kinematics(offset, sign * Double.POSITIVE_INFINITY, accel);
	}

	private final Battlefield battlefield;
}
