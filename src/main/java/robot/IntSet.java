package robot;

import java.util.Iterator;

public interface IntSet extends IntSet2, IntIterable {
    @Override
    default boolean contains(int o) {

        boolean b = IntSet2.super.contains(o);

        return b;
    }

    @Override
    IntIterator cursor();

    @Override
    default Iterator iterator() {

        Iterator task = cursor();

        return task;
    }
}
