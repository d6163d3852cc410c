package robot;

import java.util.Iterator;

/**
 * A mutable collection of elements that can be accessed by index.
 */
public interface MutableIntList extends IntList, IntIterable {

    @Override
    int size();
    @Override
    int get(int index);
    void set(int index, int value);
    boolean add(int value);
    /**
     * The default throws UnsupportedOperationException; remove on the cursor depends on it.
     */
    default int removeLast() {
        throw new UnsupportedOperationException();
    }

    @Override
    default IntIterator cursor() {
        return new MutableIntListIterator(this);
    }

    /** Exchanges the elements at the indices i and j. */
    default void swap(int i, int j) {
        int temp = this.get(i);
        this.set(i, this.get(j));
        this.set(j, temp);
    }

    /** Reverses the order of elements. */
    default void reverse() {
        int size = this.size();
        // i * 2 < size stops at the middle: size 4 swaps pairs 0-3 and 1-2.
        for (int i = 0; (i << 1) < size; ++i)
            this.swap(i, size - 1 - i);
    }

    @Override
    default Iterator iterator() {
        return this.cursor();
    }
}
