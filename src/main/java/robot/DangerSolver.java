/*
 * Builds destination candidates on a circle of radius 140 around a position. circleIntersections
 * finds where that circle crosses the wall margins; candidatesWithin filters and pairs those
 * crossings; candidatePoints adds up to two points derived from the pairs. bestAim instead weighs
 * the nearest corner against every enemy to get one direction. isDangerous rewrites its argument
 * in place, which is why candidatesWithin tests copies while candidatePoints applies it to the
 * crossings themselves.
 */
package robot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.ToDoubleFunction;

public final class DangerSolver {

    public static boolean isDangerous(MutablePoint loc, Battlefield field) {
        // Uses |= rather than || so clampInside still runs after adjustAway has moved the point;
        // the result is true if either one changed it.
        boolean diverged = false;
        diverged |= DangerMath.adjustAway(loc, field);
        diverged |= DangerMath.clampInside(loc, field);
        if (diverged) {
            return true;
        } else {
            return false;
        }
    }

    public static MutablePoint bestAim(
            Point target,
            Battlefield field,
            Iterable<? extends WaveWrapper> enemies) {
        List<Point> corners = field.getCorners();
        Point closest = corners.get(MathUtil.indexOfMin(MathUtil.toDoubleArray(corners,
                (ToDoubleFunction<Point>) e -> MathUtil.squaredDistance(target, e))));

        MutablePoint escape = new MutablePoint(0.0, 0.0);
        // The corner pull has length 0.5 / (500 + d²), at most 0.001, while each enemy adds 1 / d²
        // directly away from itself, so an enemy 10 away (0.01) outweighs any corner.
        escape.translatePolar(MathUtil.angleTo(target, closest), 0.5 / (500.0 + MathUtil.squaredDistance(target, closest)));

        for (var enemy : enemies) {
            var enemyPosition = enemy.getPosition();
            double d = 1 / MathUtil.squaredDistance(target, enemyPosition);
            escape.translatePolar(MathUtil.angleTo(target, enemyPosition), -d);
        }

        MutablePoint ans = new MutablePoint();
        ans.moveToward(target, escape, 140.0);
        return ans;
    }

    /** 半径140の円と、壁から myRadius 内側の線との交点。 */
    private static List<Point> circleIntersections(Point self, Battlefield field, double myRadius) {
        var center = field.getCenter();

        double centerX = center.getX();
        double centerY = center.getY();

        double selfX = self.getX();
        double selfY = self.getY();
        
        double diffX = selfX - centerX;
        double diffY = selfY - centerY;

        double safeXWidth = centerX - myRadius;
        double safeYHeight = centerY - myRadius;

        double safeXDiff = safeXWidth - Math.abs(diffX);
        double safeYDiff = safeYHeight - Math.abs(diffY);

        // safeXDiff and safeYDiff are the gaps from self to the margin line on its own side of
        // each axis; below 140 the circle crosses it. With both crossed, a crossing is kept only
        // strictly inside the other axis's margins, giving 0 to 4 points.
        if (safeXDiff < 140.0 && safeYDiff < 140.0) {
            // 球面が壁2つと交わる場合
            var coord = new ArrayList<Point>(4);
            
            double y1 = Math.sqrt(MathUtil.square(140.0) - MathUtil.square(safeXDiff));
            double x1 = centerX + MathUtil.signOf(diffX) * safeXWidth;
            if (safeYHeight - Math.abs(diffY + y1) > 0) {
                var p = new MutablePoint(x1, selfY + y1);
                coord.add(p);
            }
            if (safeYHeight - Math.abs(diffY - y1) > 0) {
                var p = new MutablePoint(x1, selfY - y1);
                coord.add(p);
            }
            
            double x2 = Math.sqrt(MathUtil.square(140.0) - MathUtil.square(safeYDiff));
            double y2 = centerY + MathUtil.signOf(diffY) * safeYHeight;
            if (safeXWidth - Math.abs(diffX + x2) > 0) {
                var p = new MutablePoint(selfX + x2, y2);
                coord.add(p);
            }
            if (safeXWidth - Math.abs(diffX - x2) > 0) {
                var p = new MutablePoint(selfX - x2, y2);
                coord.add(p);
            }

            return coord;
        } else if (safeXDiff < 140.0) {
            // 球面が左右の壁と交わる場合
            double y = Math.sqrt(MathUtil.square(140.0) - MathUtil.square(safeXDiff));
            double x = centerX + MathUtil.signOf(diffX) * safeXWidth;
            var p1 = new MutablePoint(x, selfY + y);
            var p2 = new MutablePoint(x, selfY - y);
            return Arrays.asList(p1, p2);
        } else if (safeYDiff < 140.0) {
            // 球面が上下の壁と交わる場合
            double x = Math.sqrt(MathUtil.square(140.0) - MathUtil.square(safeYDiff));
            double y = centerY + MathUtil.signOf(diffY) * safeYHeight;
            var p1 = new MutablePoint(selfX + x, y);
            var p2 = new MutablePoint(selfX - x, y);
            return Arrays.asList(p1, p2);
        } else {
            return Collections.emptyList();
        }
    }

    public static List<Point> candidatePoints(Point self, Battlefield field) {
        // Each point here is a fresh MutablePoint from circleIntersections, so the cast further
        // down holds and moving them affects no caller.
        List<Point> coord = candidatesWithin(self, field, 19.0);

        List<Point> dest = new ArrayList<>();

        // The flags cap the output at one point of each kind; firstMid and secondMid are rewritten
        // only while their flag is false, so once added to dest they stay fixed.
        boolean hasFirst = false;
        boolean hasSecond = false;
        MutablePoint contact = new MutablePoint();
        MutablePoint firstMid = new MutablePoint();
        MutablePoint secondMid = new MutablePoint();

        int max = coord.size();
        for (int i = 0; i < max - 1; i++) {
            for (int j = i + 1; j < max; j++) {
                var p1 = coord.get(i);
                var p2 = coord.get(j);

                // p1p2 against self position
                contact.setToMidpoint(p1, p2);
                contact.subtract(self);

                double d = MathUtil.squaredLength(contact);
                // A midpoint within 1 of self leaves a near-zero vector, so tryAdd turns each
                // endpoint about self instead.
                if (d < 1.0) {
                    if (!hasFirst) hasFirst = tryAdd(self, field, dest, firstMid, p1);
                    if (!hasSecond) hasSecond = tryAdd(self, field, dest, secondMid, p2);
                    continue;
                } else {
                    if (!hasFirst) {
                        firstMid.moveToward(self, contact, 140.0);
                        if (!isDangerous(firstMid, field)) {
                            hasFirst = true;
                            dest.add(firstMid);
                        }
                    }

                    if (!hasSecond) {
                        secondMid.moveToward(self, contact, -140.0);
                        if (!isDangerous(secondMid, field)) {
                            hasSecond = true;
                            dest.add(secondMid);
                        }
                    }
                }
            }
        }

        // The return value is discarded; the call pushes each crossing out of corner zones and
        // inside the border before they are appended.
        for (var c : coord) {
            isDangerous((MutablePoint) c, field);
        }

        dest.addAll(coord);
        return dest;
    }

    public static List<Point> candidatesWithin(Point target, Battlefield field, double border) {
        List<Point> coord = circleIntersections(target, field, border);
        // Exactly two crossings are returned as they are, without the isDangerous check.
        if (coord.size() == 2) return coord;

        List<Point> dest = new ArrayList<>();
        for (Point p : coord) {
            // Tests a copy so the original crossing, which is what gets kept, is not moved.
            MutablePoint mp = new MutablePoint(p);
            boolean donger = isDangerous(mp, field);
            if (!donger) {
                dest.add(p);
            }
        }
        if (dest.size() == 2) {
            return dest;
        } else if (dest.size() == 1) {
            var f = dest.get(0);
            Point best = null;
            double prev = 0.0;
            for (var e : coord) {
                double d = MathUtil.squaredDistance(f, e);
                if (d > prev) {
                    prev = d;
                    best = e;
                }
            }
            if (best != null) {
                dest.add(best);
            }
        }
        return dest;
    }

    private static boolean tryAdd(Point target, Battlefield field, List<Point> dest, MutablePoint result, Point tangent) {
        // result becomes target plus (tangent − target) rotated by MathUtil.quarterTurn; it is
        // appended only if isDangerous did not move it, which the return value reports.
        result.setToDifference(tangent, target);
        result.rotateBy(MathUtil.quarterTurn);
        result.add(target);
        boolean danger = isDangerous(result, field);
        if (!danger) {
            dest.add(result);
        }
        return !danger;
    }
}
