/*
 * Walks a LinkedIntSet's list from the node after the sentinel until it wraps back to the
 * sentinel, reading the live links as it goes.
 */
package robot;

final class LinkedIntSetIterator implements IntCursorIterator {

    private LinkedIntNode cursor;
    private LinkedIntSet set;

    LinkedIntSetIterator(LinkedIntSet set) {

        this.set = set;
        this.cursor = this.set.sentinel.next;
    }

    @Override
    public boolean hasNext() {

        return this.cursor != this.set.sentinel;
    }

    @Override
    public int current() {

        return this.cursor.key;
    }

    @Override
    public void advance() {

        this.cursor = this.cursor.next;
    }
}
