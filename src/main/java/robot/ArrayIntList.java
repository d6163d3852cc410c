/*
 * Views the first size entries of an int array as a read-only indexed int list and searches it by
 * linear scan.
 */
package robot;

import java.util.RandomAccess;

final class ArrayIntList extends AbstractIntCollection implements IndexedIntCollection, RandomAccess {
    private final int[] values;
    private final int offset;
    private final int size;

    /**
     * Keeps the caller's array without copying it. Size may be smaller than values.length, and
     * only that prefix counts as list contents.
     */
    ArrayIntList(int[] values, int size) {

        this.values = values;
        this.offset = 0;
        this.size = size;
    }

    @Override
    public int size() {

        return this.size;
    }

    @Override
    public boolean isEmpty() {

        return this.size == 0;
    }

    @Override
    public int get(int index) {

        return this.values[index];
    }

    /**
     * Returns the first matching position below size, or -1 when there is none; entries past size
     * are never examined.
     */
    @Override
    public int indexOf(int item) {

        int[] values = this.values;
        int size = this.size;
        int i = 0;

        while (i < size) {

            if (values[i] == item) {

                return i;
            }

            ++i;
        }

        return -1;
    }
}
