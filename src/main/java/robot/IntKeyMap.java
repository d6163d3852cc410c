package robot;

import java.util.Collection;

/**
 * A map, which maps ints to objects.
 */
public interface IntKeyMap {

    /**
     * Returns the number of entries (key-value pairs) in the map.
     *
     * @return the number of entries in the map
     */
    int size();

    /**
     * Returns true if the map contains an entry which has the supplied
     * key.
     *
     * @param key the key to look for
     * @return true if this map contains an entry with the supplied key
     */
    default boolean containsKey(int key) {
        // Linear scan over entries; a map with direct lookup can override this.
        IndexedEntryIterator entries = this.entries();
        while (entries.hasEntry()) {
            if (entries.key() == key)
                return true;
            entries.advance();
        }
        return false;
    }

    /**
     * Returns the value of the entry which has the supplied key, or null
     * if there is no such entry.
     *
     * @param key the key to look for
     * @return the value of the corresponding entry, or null if there is no
     * such entry
     */
    default Object get(int key) {
        // Null both when key is absent and when its value is null; containsKey tells them apart.
        IndexedEntryIterator entries = this.entries();
        while (entries.hasEntry()) {
            if (entries.key() == key)
                return entries.value();
            entries.advance();
        }
        return null;
    }

    /**
     * Returns a Collection view onto the values of this map. This is a
     * view, rather than a copy: if you change the map contents, you will
     * see the changes in this collection view.
     *
     * @return a Collection view onto the values of this map
     */
    default Collection values() {
        // Each iteration starts a fresh entries cursor, so it sees the current contents of the
        // map.
        return new MapValuesView(this);
    }

    IndexedEntryIterator entries();
}
