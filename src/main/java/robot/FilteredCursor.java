/*
 * Cursor over the elements of a source iterator that pass a predicate, holding the next match
 * ahead of time.
 */
package robot;

import java.util.Iterator;
import java.util.function.Predicate;

final class FilteredCursor implements Cursor {
    private final Iterator source;
    private final Predicate filter;
    private Object nextValue;

    FilteredCursor(Iterator source, Predicate filter) {
        this.source = source;
        this.filter = filter;
        // Loads the first match now so hasNext and peek work before any advance.
        this.advance();
    }

    public final boolean hasNext() {
        if (this.nextValue != null) {
            return true;
        } else {
            return false;
        }
    }

    public final Object peek() {
        return this.nextValue;
    }

    public final void advance() {
        // Consumes source elements until one passes; a null nextValue marks the end.
        while(this.source.hasNext()) {
            Object current;
            if (this.filter.test(current = this.source.next())) {
                this.nextValue = current;
                return;
            }
        }

        this.nextValue = null;
    }
}
