/*
 * Pairs a list of items with a list of weights by position and exposes them as a SampleSource,
 * whose cursor reads the item and the priority at the same index.
 */
package robot;

import java.util.List;

final class Candidate implements SampleSource {
    private final List items;
    private final DoubleList weights;

    Candidate(List items, DoubleList weights) {
        this.items = items;
        this.weights = weights;
    }

    @Override
    public final ObjectDoubleIterator iterator() {
        return new ObjectDoubleIterator() {
            // item and priority both read at this index without moving it; only advance steps
            // forward, so callers call advance once per entry.
            private int index;

            @Override
            public boolean hasNext() {
                return this.index < Candidate.this.items.size();
            }

            @Override
            public Object item() {
                return Candidate.this.items.get(this.index);
            }

            @Override
            public double priority() {
                return Candidate.this.weights.get(this.index);
            }

            @Override
            public void advance() {
                ++this.index;
            }
        };
    }

    /**
     * Counts items only, so the weights list must be at least as long for priority to work at
     * every index.
     */
    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final List getItems() {
        return this.items;
    }

    @Override
    public final boolean isEmpty() {
        return this.items.isEmpty();
    }
}
