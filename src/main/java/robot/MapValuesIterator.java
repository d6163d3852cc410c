/*
 * Iterator over a map's values that drives the map's entries iterator, reading the current value
 * before advancing it.
 */
package robot;

import java.util.Iterator;

/**
 * An iterator over values in a map.
 */
final class MapValuesIterator implements Iterator {

    private MapValuesView view;
    private IndexedEntryIterator entries;

    MapValuesIterator(MapValuesView view) {
        this.view = view;
        // Takes a fresh entries iterator, so each values iterator starts at the first entry.
        this.entries = view.map.entries();
    }

    @Override
    public final boolean hasNext() {
        return this.entries.hasEntry();
    }

    @Override
    public final Object next() {
        Object value = this.entries.value();
        this.entries.advance();
        return value;
    }
}
