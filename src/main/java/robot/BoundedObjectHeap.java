/*
 * Keeps at most capacity items ordered by double priority in an array-backed binary max-heap, so
 * the root holds the largest priority kept. Items and priorities live in parallel arrays that swap
 * moves together. Insert sifts up, and remove and root replacement sift down. Once the heap is
 * full, an insert only displaces the root when its priority is smaller, so the smallest priorities
 * seen are retained.
 */
package robot;

import java.util.Arrays;
import java.util.List;

public final class BoundedObjectHeap implements BoundedPriorityQueue {

    private final int capacity;
    private Object[] items;
    private double[] priorities;
    private int size;

    /**
     * Only the first capacity list elements are taken, in list order, and the priorities array is
     * paired with them by position. Both arrays are sized to capacity before heapify runs.
     */
    public BoundedObjectHeap(List list, double[] priorities, int capacity) {

        int size = Math.min(list.size(), capacity);
        int length = capacity;

        this.items = Arrays.copyOf(list.toArray(), length);
        this.priorities = Arrays.copyOf(priorities, length);
        this.size = size;
        this.capacity = capacity;

        heapify();
    }

    @Override
    public int size() {

        return this.size;
    }

    @Override
    public void insert(Object item, double priority) {

        if (this.size == items.length) {

            if (capacity != 0 && this.size >= capacity) {

                // Example with capacity 3 and a root priority of 9: inserting priority 4 replaces
                // the root and sifts it down, while inserting 12 is dropped.
                if (greater(this.priorities[0], priority)) {

                    this.items[0] = item;
                    this.priorities[0] = priority;

                    siftDown(0);
                }

                return;
            }

            int length = this.items.length << 1;

            this.items = Arrays.copyOf(this.items, length);
            this.priorities = Arrays.copyOf(this.priorities, length);
        }

        this.items[this.size] = item;
        this.priorities[this.size] = priority;

        ++this.size;

        int n = this.size - 1;
        int p;

        while ((p = (n - 1) >> 1) >= 0 && this.hasHigherPriority(n, p)) {

            this.swap(n, p);

            n = p;
        }
    }

    @Override
    public Object peek() {

        return this.items[0];
    }

    @Override
    public double peekPriority() {

        return this.priorities[0];
    }

    @Override
    public void remove() {

        // Requires a non-empty heap; the old root is moved just past size rather than cleared.
        this.swap(0, --this.size);

        this.siftDown(0);
    }

    private void heapify() {

        // Starts at the last parent, (size - 2) / 2. For size 7 that is index 2, whose children
        // are 5 and 6.
        int n = this.size - 1 - 1;

        for (int p = n >> 1; p >= 0; --p) {

            this.siftDown(p);
        }
    }

    private void siftDown(int i) {

        int j;

        while ((j = ((i + 1) << 1) - 1) < this.size) {

            int k = i;

            if (this.hasHigherPriority(j, k)) {

                k = j;
            }

            if ((j = j + 1) < this.size && this.hasHigherPriority(j, k)) {

                k = j;
            }

            if (k == i) {

                break;
            }

            this.swap(i, k);

            i = k;
        }
    }

    private boolean hasHigherPriority(int i, int j) {

        return greater(this.priorities[i], this.priorities[j]);
    }

    private static boolean greater(double a, double b) {
        
        return a > b;
    }

    private void swap(int i, int j) {

        Object x = this.items[i];

        this.items[i] = this.items[j];
        this.items[j] = x;

        double y = this.priorities[i];

        this.priorities[i] = this.priorities[j];
        this.priorities[j] = y;
    }

    @Override
    public String toString() {

        return Views.asList(this.items, this.size).toString();
    }
}
