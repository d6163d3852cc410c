/*
 * A growable array of doubles that is filled in order from position.
 */
package robot;

import java.util.Arrays;

final class DoubleBuffer {
    double[] values;
    int position;

    DoubleBuffer(int capacity) {
        this.values = new double[capacity];
    }

    /**
     * The put methods never grow the array, so callers must ensure room before writing.
     */
    void ensureCapacity(int capacity) {
        if (capacity > this.values.length) {
            // Grows to at least twice the current length, so length 8 asked for 10 becomes 16.
            this.values = Arrays.copyOf(this.values, Math.max(capacity, this.values.length << 1));
        }
    }

    void putLong(long value) {
        this.values[this.position++] = value;
    }

    void putDouble(double value) {
        this.values[this.position++] = value;
    }
}
