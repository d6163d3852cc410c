/*
 * Collects items with priorities, up to a fixed capacity, and builds a Candidate from them.
 */
package robot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class SampleAccumulator {
    private final List items;
    private final double[] priorities;

    SampleAccumulator(int capacity) {
        this.items = new ArrayList(capacity);
        this.priorities = new double[capacity];
    }

    /**
     * The priority goes into the slot equal to the current count, so callers must add at most
     * capacity items.
     */
    void add(Object item, double priority) {
        this.priorities[this.items.size()] = priority;
        this.items.add(item);
    }

    SampleSource build() {
        // Priorities are trimmed to the count added, so unused capacity never shows up as weights.
        return new Candidate(this.items, PrimitiveCollections.asDoubleList(Arrays.copyOf(this.priorities, this.items.size())));
    }
}
