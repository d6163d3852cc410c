package robot;

import java.util.Collection;
import java.util.function.IntFunction;

public final class ComputingIntMap implements IntKeyedMap {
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
    public Object get(int key) {

        IndexedObjectMap map = this.map;
        Object x;

        if ((x = map.get(key)) == null) {

            IntFunction factory = this.factory;

            x = factory.apply(key);

            map.put(key, x);
        }

        return x;
    }

    @Override
    public Collection values() {

        IndexedObjectMap map = this.map;

        Collection task = map.values();

        return task;
    }
}
