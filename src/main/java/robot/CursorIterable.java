/*
 * Iterable whose iterator is a new cursor from cursor().
 */
package robot;

import java.util.Iterator;

public interface CursorIterable extends Iterable {
    Cursor cursor();

    default Iterator iterator() {
        return cursor();
    }
}
