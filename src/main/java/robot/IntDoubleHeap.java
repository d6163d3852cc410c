package robot;

import java.util.Arrays;

public final class IntDoubleHeap implements IntPriorityQueue {
    private int[] keys;
    private double[] values;
    private int size;

    public IntDoubleHeap() {

        int k = 31;
        int c;
        int l;

        c = 32;
        l = Integer.numberOfLeadingZeros(k);
        l = c - l;
        l = 1 << l;

        this.keys = new int[l];
        this.values = new double[l];
        this.size = 0;

        this.heapify();
    }

    @Override
    public int size() {

        int n = this.size;

        return n;
    }

    @Override
    public void insert(int item, double priority) {

        if (this.size == this.keys.length) {

            int length = this.keys.length << 1;

            this.keys = Arrays.copyOf(this.keys, length);
            this.values = Arrays.copyOf(this.values, length);
        }

        double y = priority;
        int x = item;

        this.keys[this.size] = x;
        this.values[this.size] = y;

        ++this.size;

        int n = this.size - 1;
        int p;

        while ((p = (n - 1) >> 1) >= 0 && this.hasLowerValue(n, p)) {

            this.swap(n, p);

            n = p;
        }
    }

    @Override
    public int peekKey() {

        int x = this.keys[0];

        return x;
    }

    @Override
    public double peekValue() {

        double y = this.values[0];

        return y;
    }

    @Override
    public void remove() {

        int n = --this.size;

        this.swap(0, n);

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

        double x = this.values[i];
        double y = this.values[j];

        boolean between;

        if (x < y) {

            between = true;

        } else {

            between = false;
        }

        return between;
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

        int[] keys = this.keys;
        int size = this.size;

        Object list = Views.asIntList(keys, size);

        String s = list.toString();

        return s;
    }
}
