/*
 * Static helpers for empty iterables, lazy mapped and filtered views, and list conversion.
 */
package robot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public final class Streams {
    public static Iterator emptyIterator() {
        return Collections.emptyIterator();
    }

    public static Iterable emptyIterable() {
        // Each iterator() call asks for the empty iterator again.
        return Streams::emptyIterator;
    }

    public static Collection mapCollection(Collection collection, Function mapper) {
        // Lazy view: the mapper runs during iteration through a MappingIterator, and size is the
        // base's size.
        return new MappedCollection(collection, (Function<Iterator, Iterator>) iterator -> new MappingIterator(iterator, mapper));
    }

    public static <T> CursorIterable filterIterable(Iterable<T> src, Predicate<? super T> predicate) {
        // Each cursor() filters the source anew, so the result can be iterated more than once if
        // src can.
        return new MappedCursorIterable(src, (Function<Iterator, Cursor>) iterator -> new FilteredCursor(iterator, predicate));
    }

    public static List toList(Iterable iterable) {
        if (iterable instanceof List) {
            // A List is returned as is, not copied, so changes to the result change the input.
            return (List)iterable;
        } else {
            List list = new ArrayList();
            Iterator it = iterable.iterator();

            while(it.hasNext()) {
                list.add(it.next());
            }

            return list;
        }
    }
}
