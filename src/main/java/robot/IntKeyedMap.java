/*
 * The read side of a map keyed by int: a single lookup plus a collection of the values.
 */
package robot;

import java.util.Collection;

public interface IntKeyedMap<V> {

    V get(int key);

    Collection<V> values();
}
