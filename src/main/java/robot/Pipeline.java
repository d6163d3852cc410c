package robot;

final class Pipeline {

    private static int tableSize = SegmentTargeter.access$000(Targeters.shared).length;

    Cache cache = new ArrayCache(tableSize);

    dR buffers = new FixedPool(35, i -> new Buffer());

    Kernel config;
    double[] coefficients;

    private Pipeline() {}

    Pipeline(byte b) {
        this();
    }
}
