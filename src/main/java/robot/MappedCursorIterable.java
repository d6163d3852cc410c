/*
 * Iterable that turns each new base iterator into a Cursor via the wrapper; the wrapper must
 * return a Cursor or the cast fails.
 */
package robot;

import java.util.Iterator;
import java.util.function.Function;

final class MappedCursorIterable implements CursorIterable {
    private final Iterable base;
    private final Function wrapper;

    MappedCursorIterable(Iterable base, Function wrapper) {
        this.base = base;
        this.wrapper = wrapper;
    }

    public final Cursor cursor() {
        return (Cursor)wrapper.apply(base.iterator());
    }

    public final Iterator iterator() {
        return this.cursor();
    }
}
