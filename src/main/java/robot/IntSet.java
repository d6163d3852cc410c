/*
 * An int set that is also int-iterable; it takes contains from IntSet2 and serves iterator through
 * its cursor.
 */
package robot;

import java.util.Iterator;

public interface IntSet extends IntSet2, IntIterable {
    @Override
    default boolean contains(int o) {
        return IntSet2.super.contains(o);
    }

    @Override
    IntIterator cursor();

    @Override
    default Iterator iterator() {
        return cursor();
    }
}
