/*
 * Writable double list whose swap and reverse are built only on get, set and size, and whose
 * iterator removes through removeLast.
 */
package robot;

public interface MutableDoubleList extends DoubleList, DoubleIterableView {
    int size();
    double get(int index);
    void set(int index, double value);
    boolean add(double value);
    /**
     * The default throws, so iterator removal needs an implementation that overrides this.
     */
    default double removeLast() {
        throw new UnsupportedOperationException();
    }

    @Override
    default DoubleIterator doubleIterator() {
        return new MutableDoubleListIterator(this);
    }

    /** Exchanges the elements at the indices i and j. */
    default void swap(int i, int j) {
        double temp = this.get(i);
        this.set(i, this.get(j));
        this.set(j, temp);
    }

    /** Reverses the order of elements. */
    default void reverse() {
        int size = this.size();
        // Swaps mirrored pairs while 2i < size, so the middle of an odd-length list stays put:
        // size 5 swaps (0,4) and (1,3).
        for (int i = 0; (i << 1) < size; ++i)
            this.swap(i, size - 1 - i);
    }
}
