/*
 * Steps through the occupied slots of a SparseObjectArray in key order, exposing each slot's index
 * as the key and its content as the value.
 */
package robot;

final class SparseEntryIterator implements IndexedEntryIterator {

    private int key;
    private Object value;

    private int cursor;
    private final int limit;

    private SparseObjectArray owner;

    SparseEntryIterator(SparseObjectArray owner) {

        this.owner = owner;
        this.cursor = -1;
        // The bound is fixed here, so slots added past this length after creation are not visited.
        this.limit = this.owner.slots.length;

        seekNext();
    }

    private void seekNext() {

        while (++this.cursor < this.limit) {

            if (this.owner.slots[this.cursor] != null) {

                this.key = this.cursor;
                this.value = this.owner.slots[this.cursor];

                return;
            }
        }

        // Exhaustion leaves value null, which hasEntry reports as the end.
        this.key = 0;
        this.value = null;
    }

    @Override
    public boolean hasEntry() {

        return this.value != null;
    }

    @Override
    public int key() {

        return this.key;
    }

    @Override
    public Object value() {

        return this.value;
    }

    @Override
    public void advance() {

        seekNext();
    }
}
