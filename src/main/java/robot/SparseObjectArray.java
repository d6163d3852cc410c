/*
 * Maps non-negative int keys straight to array slots, where a null slot means absent and size
 * counts the occupied slots. Writes past the end grow the array by doubling, and reads and removes
 * past the end answer null. Iteration goes through a cached values view and fresh entry iterators
 * that scan the slots.
 */
package robot;

import java.util.Arrays;
import java.util.Collection;

public final class SparseObjectArray extends AbstractIntKeyMap implements IndexedObjectMap {
    Object[] slots;
    int size;

    private SparseValuesView valuesView;

    public SparseObjectArray() {

        this(16);
    }

    public SparseObjectArray(int capacity) {

        if (capacity == 0) {

            throw new IllegalArgumentException();
        }

        this.slots = new Object[capacity];
    }

    @Override
    public int size() {

        int size = this.size;

        return size;
    }

    @Override
    public void clear() {

        this.size = 0;

        Arrays.fill(this.slots, null);
    }

    @Override
    public Object put(int key, Object value) {

        Object x;
        int required;

        if ((required = key + 1) > this.slots.length) {

            if (required > this.slots.length) {

                int length = this.slots.length == 0 ? 1 : this.slots.length;

                // The length doubles until it covers the key: at length 16, key 40 needs 41 slots,
                // so the array grows 16, 32, 64.
                while (required > length) {

                    length <<= 1;
                }

                this.slots = Arrays.copyOf(this.slots, length);
            }

            // A slot beyond the old end was empty, so this put always adds an entry and returns
            // null.
            ++this.size;

            this.slots[key] = value;

            x = null;

            return x;
        }

        if ((x = this.slots[key]) == null) {

            ++this.size;
        }

        this.slots[key] = value;

        return x;
    }

    @Override
    public Object get(int key) {

        Object x;

        if (key < this.slots.length) {

            x = this.slots[key];

        } else {

            x = null;
        }

        return x;
    }

    @Override
    public Object remove(int key) {

        Object x;

        if (key < this.slots.length) {

            if ((x = this.slots[key]) != null) {

                --this.size;

                this.slots[key] = null;

            } else {

                x = null;
            }

        } else {

            x = null;
        }

        return x;
    }

    @Override
    public Collection values() {

        // Built on the first call and reused afterwards; it reads the live slots, so it reflects
        // later changes.
        if (valuesView == null) {

            valuesView = new SparseValuesView(this);
        }

        return valuesView;
    }

    @Override
    public IndexedEntryIterator entries() {

        return new SparseEntryIterator(this);
    }
}
