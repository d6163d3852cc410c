package robot;

final class FastTrig {

    // polynomial approximation of sin, input in radians within [-pi, pi)
    static double sin(double a) {
        final double asq = a * a;
        final double td3 = asq * -2.053428562897466e-08 + 2.7040521830779905e-06;
        final double td2 = asq * td3 + -0.00019812576341780668;
        final double td1 = asq * td2 + 0.00833255814755188;
        final double td0 = asq * td1 - 0.16666577219696163;
        final double tdn = asq * td0 + 0.9999997070441565;
        // This is an odd polynomial, so sin(-a) is exactly -sin(a) and sin(0) is 0.
        return a * tdn;
    }

    // polynomial approximation of cos, input in radians within [-pi, pi)
    static double cos(double a) {
        final double asq = a * a;
        final double td3 = asq * -2.2194178278635372e-07 + 2.4253240138103304e-05;
        final double td2 = asq * td3 + -0.0013862750706257368;
        final double td1 = asq * td2 + 0.04166103373540211;
        final double td0 = asq * td1 - 0.49999558249906506;
        // This is an even polynomial, so cos(-a) equals cos(a).
        return asq * td0 + 0.9999994437395372;
    }

    // polynomial approximation of atan for inputs in [0, 1]
    static double atan(double a) {
        // Maps the input from [0, 1] onto [-1, 1] before the polynomial is evaluated.
        double t4 = a * 2 + -1;
        double t5 = t4 * -0.0017437679791576601 + 0.00876339565002228;
        double t6 = t4 * t5 + -0.005583336318648474;
        double t7 = t4 * t6 + -0.07967415556238665;
        double t8 = t4 * t7 + 0.4000138106971263;
        return t4 * t8 + 0.4636293924553237;
    }


    /**
     * wrap angle radians to [-pi, pi)
     *
     * @param a radian angle
     * @return a wrapped to [-pi, pi)
     */
    public static double wrapAngle(double a) {
        // Example: a = 3*pi/2 gives floor(1.25) = 1 and returns -pi/2. Both pi and -pi return -pi.
        return a - Math.floor((a + Math.PI) * 0.15915494309189535) * (Math.PI * 2);
    }
}
