/*
 * Static numeric helpers for headings, distances, clamping and array statistics. Angles are
 * headings in radians: 0 points along +y and positive angles turn toward +x, the same convention
 * as the polar methods of Point. Angle helpers wrap inputs before calling the FastTrig
 * polynomials, which are meant only for [-pi, pi). Most minimum and index helpers skip NaN rather
 * than let it win, and several array methods rewrite their argument in place.
 */
package robot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.IntToDoubleFunction;
import java.util.function.ToDoubleFunction;

public final class MathUtil {

    public static final SinCos quarterTurn;
    public static final SinCos negQuarterTurn;
    public static final SinCos halfTurn;

    static {
        quarterTurn = new Rotation(Math.PI / 2, 1, 0);
        negQuarterTurn = new Rotation(-Math.PI / 2, -1, 0);
        halfTurn = new Rotation(Math.PI, 0, -1);
    }

    public static final double eps = 0.000000001;

    /**
     * Absolute tolerance of 1e-9, not relative, so large magnitudes count as equal only when
     * nearly identical; any NaN makes this false and notApproxEqual true.
     */
    public static boolean approxEqual(double a, double b) {
        return Math.abs(a - b) < eps;
    }

    public static boolean notApproxEqual(double a, double b) {
        return !approxEqual(a, b);
    }

    public static double square(double a) {
        return a * a;
    }

    public static double sumOfSquares(double a, double b) {
        return a * a + b * b;
    }

    public static double squaredLength(Point v) {
        double x, y;
        return (x = v.getX()) * x + (y = v.getY()) * y;
    }

    public static double cosOf(double a) {
        return FastTrig.cos(FastTrig.wrapAngle(a));
    }

    // approximate angle of (x, y), measured clockwise from the positive y axis
    private static double atan2(double x, double y) {
        if (y == 0 && x == 0) {
            return 0;
        }
        double ay = Math.abs(y);
        double ax = Math.abs(x);
        double arctan;

        // Dividing the smaller magnitude by the larger keeps the ratio in [0, 1], the range
        // FastTrig.atan covers; the larger-x branch measures from the x axis and subtracts from
        // pi/2, so (1, 0) gives pi/2.
        if (ax > ay) {
            arctan = Math.PI / 2 - FastTrig.atan(ay / ax);
        } else {
            arctan = FastTrig.atan(ax / ay);
        }
        // Below the x axis the angle is reflected to pi minus it, then a negative x mirrors it to
        // the left half: (0, -1) gives pi and (-1, 0) gives -pi/2.
        if (y < 0) {
            arctan = Math.PI - arctan;
        }
        if (x < 0) {
            arctan = -arctan;
        }
        return arctan;
    }

    public static double fastExp(double e) {
        return FastExp.exp(e);
    }

    public static double angleTo(Point src, Point target) {
        double x1 = src.getX();
        double y1 = src.getY();
        double x2 = target.getX();
        double y2 = target.getY();
        return atan2(x2 - x1, y2 - y1);
    }

    public static double angleTo(double x1, double y1, double x2, double y2) {
        return atan2(x2 - x1, y2 - y1);
    }

    public static double squaredDistance(Point p1, Point p2) {
        double dx = p1.getX() - p2.getX();
        double dy = p1.getY() - p2.getY();
        return dx * dx + dy * dy;
    }

    public static double squaredDistance(Point p1, double x2, double y2) {
        double dx = p1.getX() - x2;
        double dy = p1.getY() - y2;
        return dx * dx + dy * dy;
    }

    public static double squaredDistance(double x1, double y1, double x2, double y2) {
        double dx = x1 - x2;
        double dy = y1 - y2;
        return dx * dx + dy * dy;
    }

    public static double distance(Point p1, Point p2) {
        return Math.sqrt(squaredDistance(p1, p2));
    }

    public static double distance(Point p1, double x2, double y2) {
        return Math.sqrt(squaredDistance(p1, x2, y2));
    }

    public static MutablePoint projectPoint(Point origin, double angle, double distance) {
        MutablePoint out = new MutablePoint();
        out.setToPolarOffsetFast(origin, angle, distance);
        return out;
    }

    /**
     * Order matters: the point is shifted so center is the origin, rotated there, then shifted
     * back; rotating first would turn it about (0, 0) instead.
     */
    public static MutablePoint rotateAround(Point center, Point p, SinCos orientation) {
        MutablePoint q = new MutablePoint(p);
        q.subtract(center);
        q.rotateBy(orientation);
        q.add(center);
        return q;
    }

    public static double wrapAngleSigned(double a) {
        return FastTrig.wrapAngle(a);
    }

    public static double normalizeAngle(double a) {
        // normalize angle radians to [0, 2pi)
        return a - Math.floor(a * 0.15915494309189535) * (Math.PI * 2);
    }


    public static int signOf(double x) {
        return x < 0 ? -1 : 1;
    }

    public static int signOrDefault(double x, int def) {
        return x < 0 ? -1 : x > 0 ? 1 : def;
    }

    /**
     * NaN is ignored unless both inputs are NaN: min(NaN, 2) and min(2, NaN) both give 2.
     */
    public static double min(double v0, double v1) {
        return v0 < v1 || Double.isNaN(v1) ? v0 : v1;
    }

    /**
     * Starts from NaN so the first non-NaN value is taken; later NaNs never replace it, and an
     * empty or all-NaN input gives NaN.
     */
    public static double min (double... vs){
        double a = Double.NaN;
        for (int i = 0; i < vs.length; i++) {
            double v;
            if ((v = vs[i]) < a || Double.isNaN(a))
                a = v;
        }
        return a;
    }

    /**
     * Unlike clamp, a NaN val yields min, and if min exceeds max the result is max: clampSafe(0,
     * NaN, 5) is 0 while clamp(0, NaN, 5) is NaN.
     */
    public static double clampSafe(double min, double val, double max) {
        return min(!(min > val) && !Double.isNaN(val) ? val : min, max);
    }

    public static double clamp(double min, double val, double max) {
        if (val < min) {
            return min;
        }
        if (val > max) {
            return max;
        }
        return val;
    }

    public static double lerp(double a, double b, double t) {
        return (1.0 - t) * a + t * b;
    }

    public static MutablePoint lerpPoint(Point p1, Point p2, double t) {
        MutablePoint p3 = new MutablePoint();
        p3.lerpTo(p1, p2, t);
        return p3;
    }

    /**
     * Moves from a1 the shorter way round: a1 = 3 and a2 = -3 differ by -6, which wraps to about
     * 0.28, so t = 0.5 gives about 3.14, not 0. The result is not wrapped.
     */
    public static double lerpAngle(double a1, double a2, double t) {
        return a1 + (t) * FastTrig.wrapAngle(a2 - a1);
    }



    /**
     * Ties keep the earliest index and later NaNs are skipped, but a NaN at index 0 is replaced by
     * the first non-NaN value; empty input gives -1, all-NaN gives 0.
     */
    public static int indexOfMin(double... a) {
        int length = a.length;
        if (length == 0) return -1;
        int out = 0;
        double s = a[0];
        for (int i = 1; i < length; i++) {
            double v = a[i];
            if (s <= v || Double.isNaN(v))
                continue;
            s = v;
            out = i;
        }
        return out;
    }

    public static int indexOfMax(double... a) {
        int length = a.length;
        if (length == 0) return -1;
        int out = 0;
        double s = a[0];
        for (int i = 1; i < length; i++) {
            double v = a[i];
            if (s >= v || Double.isNaN(v))
                continue;
            s = v;
            out = i;
        }
        // NaN(s) are ignored
        return out;
    }


    /**
     * Scales entries so they sum to 1 when the sum is nonzero: {1, 3} has sum 4 and becomes {0.25,
     * 0.75}.
     */
    public static void normalizeToSum(double[] a) {
        final int n = a.length;
        double sum = 0;
        for (double cur : a) {
            sum += cur;
        }
        final double scale = 1 / sum;
        for (int i = 0; i < n; i++) {
            a[i] *= scale;
        }
    }

    /**
     * Maps finite entries linearly onto [0, 1] by the finite minimum and maximum, leaving NaN and
     * infinities untouched: {2, 4, NaN, 6} becomes {0, 0.5, NaN, 1}. One finite value or a zero
     * range gives 0.5; no finite entry leaves the array unchanged.
     */
    public static void rescale01(double[] a) {
        if (a.length == 0) return;
        if (a.length == 1) {
            if (Double.isFinite(a[0])) a[0] = 0.5;
            return;
        }
        double min = Double.POSITIVE_INFINITY;
        double max = Double.NEGATIVE_INFINITY;
        for (double v : a) {
            if (!Double.isFinite(v)) continue;
            if (v < min) min = v;
            if (v > max) max = v;
        }
        double range = max - min;
        if (range == 0.0) {
            for (int i = 0; i < a.length; i++) if (Double.isFinite(a[i])) a[i] = 0.5;
            return;
        }
        double invRange = 1.0 / range;
        for (int i = 0; i < a.length; i++) {
            double v = a[i];
            if (!Double.isFinite(v)) continue;
            a[i] = (v - min) * invRange;
        }
    }


    public static void scale(double[] a, double scalar) {
        final int n = a.length;
        for (int i = 0; i < n; i++) {
            a[i] *= scalar;
        }
    }

    /**
     * Subtracting eps before ceil keeps rounding noise just above an integer from pushing it up:
     * 3.0000000001 gives 3, not 4.
     */
    public static long ceilTolerant(double x) {
        return (long) Math.ceil(x - eps);
    }

    /**
     * Magnitudes under 0.4 count as zero, while exactly 0.4 gives a sign; NaN also gives 0, since
     * casting NaN to int yields 0.
     */
    public static int signWithDeadband(double x) {
        if (Math.abs(x) < 0.4) {
            return 0;
        }
        return (int) Math.signum(x);
    }

    public static int signOrDefaultEps(double x, int def) {
        if (Math.abs(x) < MathUtil.eps) {
            return def;
        }
        return (int) Math.signum(x);
    }


    public static int countPositive(double[] a) {
        int c = 0;
        for (double v : a) if (v > 0) c++;
        return c;
    }
    public static int countNegative(double[] a) {
        int c = 0;
        for (double v : a) if (v < 0) c++;
        return c;
    }
    public static boolean isBetween(double lower, double value, double upper) {
        return (lower - eps) < value && value < (upper + eps);
    }
    public static double finiteOrOne(double d) { return Double.isFinite(d) ? d : 1.0; }

    public static double[] toDoubleArrayIndexed(IntCollection ints, IntToDoubleFunction f) {
        double[] results = new double[ints.size()];
        int i = 0;
        IntIterator cursor = ints.cursor();
        while (cursor.hasNext()) {
            results[i++] = f.applyAsDouble(cursor.nextInt());
        }
        return results;
    }

    public static double[] toDoubleArray(Collection<?> ints, ToDoubleFunction f) {
        double[] results = new double[ints.size()];
        int i = 0;
        for (Object next : ints) {
            results[i++] = f.applyAsDouble(next);
        }
        return results;
    }

    /**
     * Each list keeps the input's iteration order; the map is a HashMap, so key order is
     * unspecified and a null key is allowed.
     */
    public static <U, E> Map<U, List<E>> groupBy(Collection<E> ts, Function<E, U> keyer) {
        Map<U, List<E>> vs = new HashMap<>();
        for (E t : ts) {
            vs.computeIfAbsent(keyer.apply(t), e -> new ArrayList<>()).add(t);
        }
        return vs;
    }

    public static double minBy(Iterable<?> is, ToDoubleFunction f) {
        double o = Double.NaN;
        for (Object i : is) {
            double v = f.applyAsDouble(i);
            if (v < o || Double.isNaN(o))
                o = v;
        }
        return o;
    }

    public static double orOneIfZero(double m) {
        return m == 0 ? 1 : m;
    }

    /**
     * Reverses a[0..len) in place by swapping from both ends: len 5 swaps 0 with 4 and 1 with 3,
     * leaving index 2.
     */
    public static void reversePrefix(double[] a, int len) {
        for (int i = 0, j = len-1, mid = len >> 1; i < mid; i++, j--) {
            double t = a[i]; a[i] = a[j]; a[j] = t;
        }
    }

    public static double nanToZero(double v) {return Double.isNaN(v) ? 0 : v;}

    /**
     * Writes t.length negated values, so a must be at least that long; t and a may be the same
     * array.
     */
    public static void negateInto(double[] t, double[] a) {
        int n = t.length;
        for (int i = 0; i < n; i++) {
            t[i] = -a[i];
        }
    }

    /**
     * Combines probabilities as one minus the product of their complements: {0.5, 0.5} gives 0.5,
     * then 0.5 + 0.5 - 0.25 = 0.75; empty gives 0.
     */
    public static double probabilisticOr(double[] a) {
        double r = 0;
        for (double x : a) r = r + x - r * x;
        return r;
    }
}
