package robot;

import java.util.Iterator;

public interface IntCollection extends Iterable {

    /**
     * Returns the number of primitive ints in this collection.
     *
     * @return the number of primitive ints in this collection
     */
    int size();

    /**
     * Returns {@code true} if this collection contains no primitive ints.
     *
     * @return {@code true} if this collection contains no primitive ints
     */
    default boolean isEmpty() {
        return this.size() == 0;
    }

    /**
     * Returns {@code true} if this list contains the specified int.
     *
     * @param value a primitive value to search for in this collection
     * @return {@code true} if this list contains the specified int
     */
    default boolean contains(int value) {
        // Linear scan over the cursor; IntBitSet overrides it with a bit test.
        IntIterator iterator = this.cursor();
        while (iterator.hasNext()) {
            if (iterator.nextInt() == value) {
                return true;
            }
        }
        return false;
    }


    /**
     * Returns {@code true} if this collection contains all the elements of
     * the specified collection.
     *
     * @param that the collection to be checked for containment
     *               in this collection
     * @return {@code true} if this collection contains the specified collection
     */
    default boolean containsAll(IntCollection that) {
        // An empty that yields true. Each lookup goes through this.contains, so the cost depends
        // on the implementation.
        IntIterator iterator = that.cursor();
        while (iterator.hasNext()) {
            if (!contains(iterator.nextInt()))
                return false;
        }
        return true;
    }

    /**
     * Returns a cursor over the primitive ints in this collection.
     * There are no guarantees concerning the order in which the elements
     * are returned.
     *
     * @return an int cursor of the primitive ints in this collection
     */
    IntIterator cursor();

    /**
     * A for-each loop uses the primitive cursor, which is also an Iterator.
     */
    @Override
    default Iterator iterator() {
        return this.cursor();
    }
}
