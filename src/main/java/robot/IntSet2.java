/*
 * Int collection treated as a set; contains falls back to IntCollection's linear cursor scan
 * unless an implementation overrides it.
 */
package robot;

import java.util.Iterator;

public interface IntSet2 extends IntCollection {

    @Override
    int size();

    @Override
    default boolean contains(int value) {
        return IntCollection.super.contains(value);
    }

    @Override
    IntIterator cursor();

    @Override
    default Iterator iterator() {
        return this.cursor();
    }
}
