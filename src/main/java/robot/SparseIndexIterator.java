/*
 * Yields the indexes of occupied slots in a SparseObjectArray. It keeps next as the slot to return
 * and current as the one last returned, for remove.
 */
package robot;

final class SparseIndexIterator implements IntIterator {
    private int next;
    private int current;
    private SparseObjectArray owner;

    SparseIndexIterator(SparseObjectArray owner) {

        this.owner = owner;
        this.next = -1;

        advance();
    }

    private void advance() {

        this.current = this.next;

        // For slots [a, null, b], next goes 0, then 2, then 3, at which point hasNext turns false.
        while (++this.next < owner.slots.length && owner.slots[this.next] == null) {}
    }

    @Override
    public int nextInt() {

        int i = this.next;

        advance();

        return i;
    }

    @Override
    public boolean hasNext() {

        return this.next < owner.slots.length;
    }

    @Override
    public void remove() {

        this.owner.remove(this.current);
    }
}
