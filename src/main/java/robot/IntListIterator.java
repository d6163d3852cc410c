/*
 * Forward cursor over an IntList that reads each index through get and re-checks size on every
 * hasNext, so it sees appends made during iteration.
 */
package robot;

final class IntListIterator implements IntIterator {

    private int index;
    private IntList list;

    IntListIterator(IntList list) {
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
}
