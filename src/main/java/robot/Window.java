package robot;

/**
 * Gaussian weights over a sample set, with the bandwidth taken from the first entries on each call to {@link #computeWindow(SampleSource)}.
*/
public final class Window {


    /*
     * Inverse of the mean priority over the first (up to 11) entries.
     */
    private static double normalizationFactor(SampleSource sample) {
        // Only the first 11 entries in iteration order set the bandwidth. For example, priorities
        // 2 and 4 give 2/6 = 1/3.
        int count = Math.min(sample.size(), 11);
        double sum = 0;
        ObjectDoubleIterator currEdge = sample.iterator();
        for (int i = 0; i < count && currEdge.hasNext(); i++, currEdge.advance()) {
            sum += currEdge.priority();
        }
        // avoid division by zero
        if (sum == 0) {
            // An empty sample gets count 0 and therefore factor 0.
            sum = 1e-20;
        }
        return count / sum;
    }

    /**
     * Per-invocation weight buffer.
     * Allocates a new array on every call.
     */
    public static double[] computeWindow(SampleSource sample) {
        return computeWeights(sample);
    }

    /**
     * One Gaussian weight per entry, normalized to sum.
     */
    private static double[] computeWeights(SampleSource sample) {
        double normalizedBandwidth = normalizationFactor(sample);

        double[] coefficients = new double[sample.size()];

        int i = 0;

        for (ObjectDoubleIterator surfEdge = sample.iterator(); surfEdge.hasNext(); surfEdge.advance()) {
            // After scaling by the inverse mean, an entry at the mean priority gets exp(-0.5) ≈
            // 0.61 before normalization.
            double scaled = surfEdge.priority() * normalizedBandwidth;
            scaled = -0.5 * MathUtil.square(scaled);
            coefficients[i++] = MathUtil.fastExp(scaled);
        }

        MathUtil.normalizeToSum(coefficients);

        return coefficients;
    }

}
