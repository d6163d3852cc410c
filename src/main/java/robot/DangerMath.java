/*
 * Battlefield geometry measured from field.getCenter(): the distance along a heading to a wall
 * margin, the farthest corner, and two in-place corrections of a MutablePoint. The corrections
 * push a point out of a corner zone and keep it inside a 19-unit border; DangerSolver.isDangerous
 * applies them in that order.
 */
package robot;

public final class DangerMath {

    /** 向きに沿って進んだときの、一番近い壁までの距離。 */
    public static double wallDistance(Point self, double heading, Battlefield field) {
        int xQuartile;
        int yQuartile;

        // The branches pick the sign of travel on each axis from four heading ranges; a value that
        // fails every comparison, as NaN does, reaches the logging branch and yields positive
        // infinity.
        double effHeading = MathUtil.normalizeAngle(heading);
        if (effHeading < 0.5 * Math.PI) {
            xQuartile = 1;
            yQuartile = 1;
        } else if (0.5 * Math.PI <= effHeading && effHeading < Math.PI) {
            xQuartile = 1;
            yQuartile = -1;
        } else if (Math.PI <= effHeading && effHeading < 1.5 * Math.PI) {
            xQuartile = -1;
            yQuartile = -1;
        } else if (0.5 * Math.PI <= effHeading) {
            xQuartile = -1;
            yQuartile = 1;
        } else {
            Log.logger.logArgInfo("effHeading = {}", effHeading);
            return Double.POSITIVE_INFINITY;
        }

        var center = field.getCenter();
        double centerX = center.getX();
        double centerY = center.getY();

        double selfX = self.getX();
        double selfY = self.getY();

        double safeWidthX = centerX - 18.1;
        double diffX = selfX - centerX;
        double vecX = xQuartile * diffX;

        double safeHeightY = centerY - 18.1;
        double diffY = selfY - centerY;

        double x = (safeWidthX - vecX) / Math.abs(MathUtil.cosOf(effHeading - 0.5 * Math.PI));
        double y = (safeHeightY - yQuartile * diffY) / Math.abs(MathUtil.cosOf(effHeading));

        return Math.min(x, y);
    }

    /** self から一番遠い角までの距離の二乗。 */
    public static double escapeRange(Point self, Battlefield field) {
        double prev = Double.NEGATIVE_INFINITY;
        for (Point c : field.getCorners()) {
            double current = MathUtil.squaredDistance(c, self);
            if (current > prev) {
                prev = current;
            }
        }
        return prev;
    }

    /** 角に近すぎる位置を、角を中心とする円の上まで押し出す。 */
    public static boolean adjustAway(MutablePoint loc, Battlefield field) {
        var center = field.getCenter();
        double centerX = center.getX();
        double centerY = center.getY();

        double diffX = loc.x - centerX;
        double diffY = loc.y - centerY;

        // The point is adjusted only when centre minus |offset| is below 159 on both axes;
        // otherwise it is left alone and false returned.
        boolean xIsOver = (centerX - Math.abs(diffX)) < 159.0;
        boolean yIsOver = (centerY - Math.abs(diffY)) < 159.0;
        if (!xIsOver || !yIsOver) return false;

        int xQuartile = MathUtil.signOf(diffX);
        int yQuartile = MathUtil.signOf(diffY);

        double safeWidthX = centerX - 140.0 - 19.0;
        double vecX = xQuartile * safeWidthX;

        double safeHeightY = centerY - 140.0 - 19.0;
        double vecY = yQuartile * safeHeightY;

        // 19600 is 140 squared. Centre (400,300), loc (780,580): circle centre offset (241,141),
        // squared distance 139² + 139² = 38642, so loc becomes (641,441) plus 140 toward its old
        // position.
        double d = MathUtil.squaredDistance(vecX, vecY, diffX, diffY);
        if (d > 19600.0) {
            loc.setPosition(centerX, centerY);
            loc.translate(vecX, vecY);
            loc.translatePolar(MathUtil.angleTo(vecX, vecY, diffX, diffY), 140.0);
            return true;
        }
        return false;
    }

    /**
     * Clamps each coordinate to [19, size − 19] using the field's width and height, and reports
     * whether either changed.
     */
    public static boolean clampInside(MutablePoint loc, Battlefield field) {
        boolean diverged = false;

        if (loc.x < 19.0) {
            loc.x = 19.0;
            diverged = true;
        } else if (loc.x > field.getWidth() - 19.0) {
            loc.x = field.getWidth() - 19.0;
            diverged = true;
        }

        if (loc.y < 19.0) {
            loc.y = 19.0;
            diverged = true;
        } else if (loc.y > field.getHeight() - 19.0) {
            loc.y = field.getHeight() - 19.0;
            diverged = true;
        }
        return diverged;
    }
}
