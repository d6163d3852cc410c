/*
 * Stores feature vectors and their WaveSegments in two parallel lists, which add keeps in step so
 * that index i of one belongs to index i of the other. sample scans every stored point and
 * measures the Euclidean distance to the query over the first dims coordinates. It keeps the k
 * closest in a bounded heap, then drains the heap into arrays ordered nearest first and wraps them
 * in a Candidate.
 */
package robot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The k-nearest-neighbour store: a linear scan over the stored feature vectors. */
final class ArrayCache {
    /**
     * Only this many leading coordinates are compared, so each stored point and each query needs
     * at least dims entries.
     */
    private final int dims;
    private final List<double[]> points = new ArrayList<>();
    private final List<WaveSegment> segments = new ArrayList<>();

    ArrayCache(int dims) {
        this.dims = dims;
    }

    /**
     * The array is stored as given, so changing it afterwards moves the stored point.
     */
    void add(double[] point, WaveSegment segment) {
        this.points.add(point);
        this.segments.add(segment);
    }

    int size() {
        return this.segments.size();
    }

    /** At most k segments, nearest first, each with its Euclidean distance to q as priority. */
    SampleSource sample(double[] q, int k) {
        if (k <= 0 || this.segments.isEmpty()) {
            return EmptySamples.empty();
        }
        final BoundedObjectHeap heap = new BoundedObjectHeap(Collections.emptyList(), new double[0], k);
        for (int i = 0, n = this.points.size(); i < n; i++) {
            final double[] p = this.points.get(i);
            double sum = 0.0;
            for (int j = 0; j < this.dims; j++) {
                sum += MathUtil.square(p[j] - q[j]);
            }
            heap.insert(this.segments.get(i), Math.sqrt(sum));
        }
        final Object[] items = new Object[heap.size()];
        final double[] distances = new double[items.length];
        // The heap gives up its farthest kept entry first, so filling from the back leaves the
        // nearest at index 0. For example, query (0.4, 0.6) and point (0.1, 0.2) give sqrt(0.09 +
        // 0.16) = 0.5.
        for (int i = items.length - 1; i >= 0; i--) {
            items[i] = heap.peek();
            distances[i] = heap.peekPriority();
            heap.remove();
        }
        return new Candidate(Arrays.asList(items), PrimitiveCollections.asDoubleList(distances));
    }
}
