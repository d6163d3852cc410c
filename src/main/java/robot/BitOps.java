package robot;

public final class BitOps {
    /** Returns whether x has a 1 in position n. */
    public static boolean testBit(long x, int n) {
        // The shift uses n modulo 64, so n = 65 tests bit 1.
        return (x & 1L << n) != 0L;
    }
}
