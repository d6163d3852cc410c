/*
 * Collection view whose size comes from a base collection and whose iterator is the wrapper
 * applied to a fresh base iterator, so changes to the base show through.
 */
package robot;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Function;

final class MappedCollection extends AbstractCollection {
    private final Collection base;
    private final Function wrapper;

    MappedCollection(Collection base, Function wrapper) {
        this.base = base;
        this.wrapper = wrapper;
    }

    public final int size() {
        return base.size();
    }

    public final Iterator iterator() {
        return (Iterator)wrapper.apply(base.iterator());
    }
}
