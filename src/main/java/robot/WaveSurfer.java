/*
 * Scores simulated paths by the enemy waves that have not yet reached robot 0. get takes those
 * waves and their head-on angles. refine copies the tracker and aims it at the wave due to arrive
 * next. isSatisfied runs each simulated tick, adds weighted damage as waves cross, and ends the
 * path in one of three cases: the target wave has passed, 100 ticks have gone by, or, with no
 * target, the robot has come to rest.
 */
package robot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Criterion factory: the danger of the enemy waves met along a simulated path. */
public final class WaveSurfer implements Supplier<WaveCriterion> {
    private static final int MAX_TICKS = 100;
    private final BattleState state;
    private final WaveStore store;

    public WaveSurfer(BattleState state, WaveStore store) {
        this.state = state;
        this.store = store;
    }

    @Override
    public final WaveCriterion get() {
        MotionState me = state.getRules().getState();
        List<TrackedWave> waves = new ArrayList<>();
        for (TrackedWave w : (Iterable<TrackedWave>) store.getIncomingWaves(0)) {
            // Keeps only waves whose front is still more than 18 units short of the robot. A
            // radius of 200 is kept at distance 230 but dropped at 215.
            if (w.radiusAt(me.getTime()) < w.distanceTo(me.getPosition()) - 18) waves.add(w);
        }
        double[] headOn = new double[waves.size()];
        for (int i = 0; i < headOn.length; i++) {
            TrackedWave w = waves.get(i);
            // The head-on angle runs from the wave origin to where robot 0 was at the wave's
            // snapshot time.
            headOn[i] = MathUtil.angleTo(w.getOrigin(), state.getInterpolatedState(0, w.getSnapshot().getTime()).getPosition());
        }
        return new Danger(waves.toArray(new TrackedWave[0]), headOn, new boolean[headOn.length], 0);
    }

    private static final class Danger implements WaveCriterion {
        private final TrackedWave[] waves;
        private final double[] headOn;
        /**
         * refine clones these flags, so marking waves on one branch of the search leaves its
         * parent and siblings untouched.
         */
        private final boolean[] passed;
        private double value;
        private int target = -1;
        private int ticks;

        Danger(TrackedWave[] waves, double[] headOn, boolean[] passed, double value) {
            this.waves = waves;
            this.headOn = headOn;
            this.passed = passed;
            this.value = value;
        }

        @Override
        public final WaveCriterion refine(WaveInfo from) {
            // waves and headOn are shared read-only, and the copy starts with ticks at 0 and
            // target at -1 until one is chosen.
            Danger next = new Danger(waves, headOn, passed.clone(), value);
            double first = Double.POSITIVE_INFINITY;
            for (int i = 0; i < waves.length; i++) {
                // Ticks until the wave front reaches the point. Distance 300, radius 150 and speed
                // 15 give 10.
                double eta = (waves[i].distanceTo(from.getPosition()) - waves[i].radiusAt(from.getTime())) / waves[i].getSpeed();
                if (!passed[i] && eta < first) {
                    first = eta;
                    next.target = i;
                }
            }
            return next;
        }

        @Override
        public final boolean isSatisfied(WaveBase s, Kinematics motion) {
            Point p = s.getPosition();
            for (int i = 0; i < waves.length; i++) {
                double d = waves[i].distanceTo(p);
                // A wave counts as crossed once its radius comes within 18 units of the point, the
                // same margin used in get.
                if (!passed[i] && waves[i].radiusAt(s.getTime()) >= d - 18) {
                    passed[i] = true;
                    // The offset from head-on is measured in units of atan(18/d). An offset of
                    // exactly that angle gives 1 and a weight of exp(-0.5), about 0.61.
                    double off = MathUtil.wrapAngleSigned(MathUtil.angleTo(waves[i].getOrigin(), p) - headOn[i]) / Math.atan(18 / d);
                    value += RulesUtil.bulletDamage(waves[i].getPower()) * Math.exp(-0.5 * off * off);
                }
            }
            // ticks counts calls on this instance, and the cap ends paths that never reach their
            // target.
            if (++ticks >= MAX_TICKS) return true;
            if (target >= 0) return passed[target];
            // With no target wave, the path ends only when the robot is stopped and the last move
            // was zero.
            return motion.equals(Kinematics.ZERO) && s.getVelocity() == 0;
        }

        @Override
        public final double getValue() {
            return value;
        }
    }
}
