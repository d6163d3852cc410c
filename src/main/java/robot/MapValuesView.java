/*
 * Live Collection of an IntKeyMap's values; size and iteration delegate to the map, and
 * AbstractCollection builds the other methods on them.
 */
package robot;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * A view onto the values of a map.
 */
final class MapValuesView extends AbstractCollection {

    final IntKeyMap map;

    MapValuesView(IntKeyMap m) {
        this.map = m;
    }

    @Override
    public final int size() {
        return this.map.size();
    }

    @Override
    public final Iterator iterator() {
        return new MapValuesIterator(this);
    }
}
