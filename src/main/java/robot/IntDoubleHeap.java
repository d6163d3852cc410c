/*
 * Holds int keys ordered by double values in an array-backed binary min-heap, so peekKey and
 * peekValue give the pair with the smallest value. Keys and values are parallel arrays that swap
 * moves together. Insert doubles the arrays when full and sifts up. Remove moves the last pair to
 * the root and sifts down.
 */
package robot;

import java.util.Arrays;

public final class IntDoubleHeap implements IntPriorityQueue {
    private int[] keys;
    private double[] values;
    private int size;

    public IntDoubleHeap() {

        // Starts with room for 32 pairs; the heapify call that follows does nothing while size is
        // 0.
        this.keys = new int[32];
        this.values = new double[32];
        this.size = 0;

        this.heapify();
    }

    @Override
    public int size() {

        return this.size;
    }

    @Override
    public void insert(int item, double priority) {

        if (this.size == this.keys.length) {

            int length = this.keys.length << 1;

            this.keys = Arrays.copyOf(this.keys, length);
            this.values = Arrays.copyOf(this.values, length);
        }

        this.keys[this.size] = item;
        this.values[this.size] = priority;

        ++this.size;

        int n = this.size - 1;
        int p;

        // The parent of n is (n - 1) >> 1. For n = 0 that gives -1 and stops the climb; for n = 5
        // it gives 2.
        while ((p = (n - 1) >> 1) >= 0 && this.hasLowerValue(n, p)) {

            this.swap(n, p);

            n = p;
        }
    }

    @Override
    public int peekKey() {

        return this.keys[0];
    }

    @Override
    public double peekValue() {

        return this.values[0];
    }

    @Override
    public void remove() {

        // Requires a non-empty heap; the removed pair stays in the arrays just past size.
        this.swap(0, --this.size);

        this.siftDown(0);
    }

    private void heapify() {

        int n = this.size - 1 - 1;

        for (int p = n >> 1; p >= 0; --p) {

            this.siftDown(p);
        }
    }

    private void siftDown(int i) {

        int j;

        while ((j = ((i + 1) << 1) - 1) < this.size) {

            int k = i;

            if (this.hasLowerValue(j, k)) {

                k = j;
            }

            if ((j = j + 1) < this.size && this.hasLowerValue(j, k)) {

                k = j;
            }

            if (k == i) {

                break;
            }

            this.swap(i, k);

            i = k;
        }
    }

    private boolean hasLowerValue(int i, int j) {

        return this.values[i] < this.values[j];
    }

    private void swap(int i, int j) {

        // keys

        int x = this.keys[i];

        this.keys[i] = this.keys[j];
        this.keys[j] = x;

        // values

        double y = this.values[i];

        this.values[i] = this.values[j];
        this.values[j] = y;
    }

    @Override
    public String toString() {

        return Views.asIntList(this.keys, this.size).toString();
    }
}
