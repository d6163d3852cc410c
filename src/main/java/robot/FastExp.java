package robot;

final class FastExp {

    /**
     * These endpoint values are computed once. Inputs beyond -700 or 700 return them instead of
     * building bits from an exponent outside that range.
     */
    private static final double minResult = expBits(-700);
    private static final double maxResult = expBits(700);

    /**
     * Fast approximate exp, clamped to the values at -700 and 700.
     *
     * @param n the exponent
     * @return approximately e^n
     */
    static double exp(double n) {
        // NaN fails both comparisons and reaches expBits. There the cast to long gives 0, so the
        // result is 0.0.
        return n < -700 ? minResult : n > 700 ? maxResult : expBits(n);
    }

    // approximates e^n by building the upper 32 bits of the double directly
    private static double expBits(double n) {
        return Double.longBitsToDouble((long) (1512775L * n + 1072632447L) << 32);
    }
}
