/*
 * Binary heap in parallel value and priority arrays, with the lowest priority at the root. add
 * sifts up and poll sifts down, and every swap moves a value together with its priority.
 */
package robot;

import java.util.Arrays;

/**
 * A priority queue implemented as a binary heap kept in an array.
 * The minimum priority is kept at the root.
 */
public final class MinHeap implements MinPriorityQueue {

    private int count;
    private Object[] values = new Object[16];
    private double[] priorities = new double[16];

    public MinHeap() {
        this.count = 0;
    }

    @Override
    public final int size() { return this.count; }

    @Override
    public final void add(Object value, double priority) {
        // When full, both arrays double in step, so the same index keeps addressing a value and
        // its priority.
        if (this.count == this.values.length) {
            int newCapacity = this.values.length << 1;
            this.values = Arrays.copyOf(this.values, newCapacity);
            this.priorities = Arrays.copyOf(this.priorities, newCapacity);
        }
        this.values[this.count] = value;
        this.priorities[this.count] = priority;

        // Sifts up while the parent is strictly higher: adding 0 to priorities [1, 5, 3] at slot 3
        // swaps with slot 1 (5), then with slot 0 (1), and 0 becomes the root.
        for (int k = ++this.count - 1, p; (p = (k - 1) >> 1) >= 0 && this.hasLowerPriority(k, p); k = p)
            this.swap(k, p);
    }

    @Override
    public final Object peek() { return this.values[0]; }

    @Override
    public final double peekPriority() { return this.priorities[0]; }

    @Override
    public final void poll() {
        // Moves the root past the new count and brings the last entry to slot 0 for sifting down.
        this.swap(0, --this.count);
        for (int k = 0, child, y; (child = ((k + 1) << 1) - 1) < this.count; k = y) {
            // Chooses the lowest of k and its children; if k already wins, the heap order holds
            // and the loop stops.
            y = this.hasLowerPriority(child, k) ? child : k;
            final int z = child + 1;
            y = z < this.count && this.hasLowerPriority(z, y) ? z : y;
            if (y == k) break;
            this.swap(k, y);
        }
    }

    /** Returns whether ith element has a lower priority than the jth one. */
    private boolean hasLowerPriority(int i, int j) {
        return this.priorities[i] < this.priorities[j];
    }

    /** Swaps the ith and jth elements. */
    private void swap(int i, int j) {
        Object ev = this.values[i];
        this.values[i] = this.values[j];
        this.values[j] = ev;
        double ed = this.priorities[i];
        this.priorities[i] = this.priorities[j];
        this.priorities[j] = ed;
    }

    @Override
    public final String toString() {
        return Views.asList(this.values, this.count).toString();
    }
}
