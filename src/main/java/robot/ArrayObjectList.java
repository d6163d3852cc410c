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

        int size = this.count;

        return size;
    }

    @Override
    public Object[] toArray() {

        Object[] task = Arrays.copyOfRange(this.elements, 0, this.count);

        return task;
    }

    @Override
    public Object[] toArray(Object[] array) {

        int size = size();
        int difference = array.length - size;
        int offset;
        Object[] x;

        if (difference < 0) {

            offset = 0;
            x = this.elements;

            Object[] task = Arrays.copyOfRange(x, offset, this.count, array.getClass());

            return task;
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

        Object x = this.elements[index];

        return x;
    }

    @Override
    public int indexOf(Object item) {

        Object[] elements = this.elements;
        int count = this.count;
        Object x;
        int i;
        int c;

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

        int i = indexOf(item);

        return i != -1;
    }

    @Override
    public Spliterator spliterator() {

        Object[] elements = this.elements;
        int count = this.count;
        int characteristics = Spliterator.ORDERED;

        Spliterator task = Spliterators.spliterator(elements, 0, count, characteristics);

        return task;
    }

    @Override
    public void forEach(Consumer action) {

        Object x;

        for (int i = 0, c = this.count; i < c; ++i) {

            x = this.elements[i];

            action.accept(x);
        }
    }
}
