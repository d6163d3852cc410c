/*
 * Looks up values by int key and builds each missing one on first request with the factory. The
 * result is stored in a sparse array so that later lookups reuse it.
 */
package robot;

import java.util.Collection;
import java.util.function.IntFunction;

public final class ComputingIntMap<V> implements IntKeyedMap<V> {
    private final IndexedObjectMap map;
    private final IntFunction factory;

    public ComputingIntMap(int capacity, IntFunction factory) {

        this(new SparseObjectArray(capacity), factory);
    }

    private ComputingIntMap(IndexedObjectMap map, IntFunction factory) {

        this.factory = factory;
        this.map = map;
    }

    @Override
    public V get(int key) {

        IndexedObjectMap map = this.map;
        Object x;

        // A null factory result is not remembered, so the next get for that key calls the factory
        // again.
        if ((x = map.get(key)) == null) {

            x = factory.apply(key);

            map.put(key, x);
        }

        return (V) x;
    }

    @Override
    public Collection<V> values() {

        return map.values();
    }
}
