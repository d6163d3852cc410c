/*
 * Int collection whose Iterator view is its own cursor.
 */
package robot;

import java.util.Iterator;

public interface IntIterable extends IntCollection {
    @Override
    IntIterator cursor();

    @Override
    default Iterator iterator() {
        return this.cursor();
    }
}
