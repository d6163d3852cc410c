/*
 * A clearable, mutable map from int keys to objects, whose put and remove each return an Object.
 */
package robot;

public interface IndexedObjectMap<V> extends IntKeyMap {
    @Override
    int size();

    void clear();

    @Override
    V get(int key);

    Object put(int key, Object value);

    Object remove(int key);
}
