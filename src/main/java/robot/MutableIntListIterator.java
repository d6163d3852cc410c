/*
 * Forward index cursor over a MutableIntList; remove deletes the element last returned by nextInt
 * using only removeLast, get and set.
 */
package robot;

/**
 * Iterator over MutableIntLists with removal.
 */
final class MutableIntListIterator implements IntIterator {

    private int index;
    private MutableIntList list;

    MutableIntListIterator(MutableIntList list) {
        this.list = list;
        this.index = -1;
        this.advance();
    }

    private void advance() {
        ++this.index;
    }

    @Override
    public final int nextInt() {
        int k = this.list.get(this.index);
        this.advance();
        return k;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public final void remove() {
        // Takes the tail and shifts it back through the list: for [10, 20, 30] after 10 is
        // returned, 30 goes to slot 1 and 20 to slot 0, leaving [20, 30].
        int next = this.list.removeLast();
        for (int i = this.list.size() - 1; i >= this.index - 1; --i) {
            int current = this.list.get(i);
            this.list.set(i, next);
            next = current;
        }
        // Index moves back one so the element now in the removed slot is not skipped.
        --this.index;
    }
}
