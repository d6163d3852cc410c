/*
 * Supplies equality, hashing and a text form for int-keyed maps by walking the entries iterator.
 * Each method takes a fresh iterator and advances it by hand after reading the current key and
 * value.
 */
package robot;

import java.util.Objects;
import java.util.StringJoiner;

public abstract class AbstractIntKeyMap implements IntKeyMap {

    @Override
    public int hashCode() {
        // Sums one hash per entry, so the result does not depend on iteration order; key 3 with a
        // null value adds 3 ^ 0 = 3.
        int h = 0;
        IndexedEntryIterator entries = this.entries();
        while (entries.hasEntry()) {
            h += Objects.hashCode(entries.key()) ^ Objects.hashCode(entries.value());
            entries.advance();
        }
        return h;
    }

    @Override
    public boolean equals(Object that) {
        if (that == this)
            return true;

        if (! (that instanceof IntKeyMap)) return false;

        IntKeyMap m = (IntKeyMap) that;

        // Equal sizes plus every entry of this map matching in the other is enough, so the other
        // map is never walked.
        if (m.size() != this.size())
            return false;

        IndexedEntryIterator entries = this.entries();
        while (entries.hasEntry()) {
            int key = entries.key();
            Object value = entries.value();

            // get alone cannot tell a null value from an absent key, so containsKey confirms the
            // key is really there.
            if (value == null) {
                if (m.get(key) != null || !m.containsKey(key))
                    return false;
            } else {
                if (!value.equals(m.get(key)))
                    return false;
            }

            entries.advance();
        }
        return true;
    }

    @Override
    public String toString() {
        StringJoiner joiner = new StringJoiner(", ", "{", "}");
        IndexedEntryIterator entries = this.entries();
        while (entries.hasEntry()) {
            joiner.add(String.format("%d=%s", entries.key(), entries.value()));
            entries.advance();
        }
        return joiner.toString();
    }
}
