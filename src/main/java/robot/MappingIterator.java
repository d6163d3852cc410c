/*
 * Lazily applies a function to each element of a wrapped iterator as it is read, while hasNext and
 * remove go straight to the source.
 */
package robot;

import java.util.Iterator;
import java.util.function.Function;

final class MappingIterator implements Iterator {
    private final Iterator source;
    private final Function mapper;

    MappingIterator(Iterator source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public final boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public final Object next() {
        // The mapper runs once for each call and nothing is cached.
        return mapper.apply(source.next());
    }

    @Override
    public final void remove() {
        source.remove();
    }
}
