/*
 * A WaveStore backed by a read-only view of the given collection. getAll returns that view, so
 * readers see later changes to the source but cannot modify it.
 */
package robot;

import java.util.Collection;
import java.util.Collections;

final class WaveSnapshot2 implements WaveStore {
    private final Collection collection;
    private final WaveCollector collector;

    WaveSnapshot2(Collection collection, WaveCollector collector) {
        this.collection = Collections.unmodifiableCollection(collection);
        this.collector = collector;
    }

    @Override
    public final Collection getAll() {
        return collection;
    }
}
