/*
 * Fixed-size read-only DoubleList backed by the array passed in.
 */
package robot;

import java.util.RandomAccess;

final class DoubleArrayList implements DoubleList, RandomAccess {

    private final double[] array;

    /**
     * Keeps the array reference itself, so later writes to the array show through the list.
     */
    DoubleArrayList(double[] array) { this.array = array; }

    @Override
    public final int size() { return this.array.length; }

    @Override
    public final double get(int index) {
        return this.array[index];
    }

    @Override
    public final String toString() {
        return PrimitiveCollections.formatDoubleCollection(this);
    }
}
