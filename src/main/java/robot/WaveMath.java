/*
 * One-tick motion rules: nextHeading caps a turn by the speed-dependent turn rate, nextVelocity
 * steps speed toward a limit, and endPoint runs a model with zero commands until its velocity is
 * about 0.
 */
package robot;

import robocode.Rules;

public final class WaveMath {

    public static double nextHeading(double heading, double turn, double vel) {
        return heading + Math.signum(turn) * Math.min(Math.abs(turn), RulesUtil.maxTurnRateAt(vel));
    }

    public static double nextVelocity(double vel, double distance, double maxVel) {
        if (distance == 0) {
            return clampStep(vel, 0);
        }
        // Mirrors backward motion to forward by the sign of distance, then mirrors the result
        // back.
        double q = Math.copySign(1, distance);
        return q * nextVelocityForward(q * vel, q * distance, maxVel);
    }

    private static double nextVelocityForward(double vel, double distance, double maxVel) {
        if (distance >= 20) {
            return clampStep(vel, maxVel);
        }
        return clampStep(vel, Math.min(maxVelocityFor(distance), maxVel));
    }

    private static double clampStep(double vel, double limit) {
        if (vel >= 0) {
            // The limit is bounded to at most ACCELERATION (1) up or DECELERATION (2) down from
            // vel; for negative vel lateralStep sets the upper bound, e.g. vel −1 gives −1 + 1.5,
            // so braking can cross zero to +0.5.
            return MathUtil.clamp(vel - Rules.DECELERATION, limit, vel + Rules.ACCELERATION);
        }
        return MathUtil.clamp(vel - Rules.ACCELERATION, limit, vel + lateralStep(-vel));
    }

    private static double maxVelocityFor(double distance) {
        // Distance 10 gives t = 3, accTicks = 6, remainder 4, so the cap is 4 + 4/3 ≈ 5.33.
        double t = Math.max(1.0, Math.ceil((Math.sqrt(distance * 4.0 + 1.0) - 1.0) * 0.5));
        double accTicks = t * 0.5 * (t - 1.0) * 2.0;
        double remainder = distance - accTicks;

        return (t - 1.0) * 2.0 + remainder / t;
    }

    private static double lateralStep(double n) {
        double x = n * 0.5;
        return Math.min(1.0, x) * 2.0 + Math.max(0.0, 1.0 - x);
    }

    /** 停止するまで進めたときの位置。 */
    public static Point endPoint(WaveBase scan) {
        MotionModel model = new EnemyTracker3();
        model.initFrom(scan);

        while (MathUtil.notApproxEqual(model.getVelocity(), 0.0)) {
            model.recordMove(Kinematics.ZERO);
        }
        return model.getPosition();
    }
}
