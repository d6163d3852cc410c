/*
 * Presents the first count slots of an object array as a read-only java.util.List. Its reads,
 * searches, copies, spliterator and forEach stay within that prefix. The array is held by
 * reference and backs the list, and the other AbstractList methods build on size and get.
 */
package robot;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;

final class ArrayObjectList extends AbstractList implements Serializable, RandomAccess {
    private final Object[] elements;
    private final int offset;
    private final int count;

    ArrayObjectList(Object[] elements, int count) {

        this.elements = elements;
        this.offset = 0;
        this.count = count;
    }

    @Override
    public int size() {

        return this.count;
    }

    @Override
    public Object[] toArray() {

        return Arrays.copyOfRange(this.elements, 0, this.count);
    }

    /**
     * Follows the Collection.toArray contract, shown here for a 3-element list. With an argument
     * of length 2, a new array of the argument's runtime type is returned. With length 3, the
     * elements are copied in. With length 5, they are copied and slot 3 is set to null to mark the
     * end.
     */
    @Override
    public Object[] toArray(Object[] array) {

        int size = size();
        int difference = array.length - size;
        int offset;
        Object[] x;

        if (difference < 0) {

            offset = 0;
            x = this.elements;

            return Arrays.copyOfRange(x, offset, this.count, array.getClass());
        }

        offset = this.offset;
        x = this.elements;

        System.arraycopy(x, offset, array, 0, size);

        if (difference > 0) {

            array[size] = null;
        }

        return array;
    }

    @Override
    public Object get(int index) {

        return this.elements[index];
    }

    @Override
    public int indexOf(Object item) {

        Object[] elements = this.elements;
        int count = this.count;
        Object x;
        int i;
        int c;

        // Null is matched by identity and any other item through item.equals, so the argument's
        // equals decides which elements match.
        if (item == null) {

            for (i = 0; i < count; ++i) {

                x = elements[i];

                if (x == null) {

                    return i;
                }
            }

        } else {

            for (i = 0, c = count; i < c; ++i) {

                x = elements[i];

                if (item.equals(x)) {

                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public boolean contains(Object item) {

        return indexOf(item) != -1;
    }

    @Override
    public Spliterator spliterator() {

        // Spliterators.spliterator over an array range adds SIZED and SUBSIZED to the ORDERED flag
        // given here.
        return Spliterators.spliterator(this.elements, 0, this.count, Spliterator.ORDERED);
    }

    @Override
    public void forEach(Consumer action) {

        for (int i = 0, c = this.count; i < c; ++i) {

            action.accept(this.elements[i]);
        }
    }
}
