/*
 * Forward index cursor over a MutableDoubleList whose remove deletes the element just returned by
 * shifting the later ones left.
 */
package robot;

/**
 * Iterator over MutableDoubleLists with removal.
 */
final class MutableDoubleListIterator implements DoubleIterator {

    private int index;
    private MutableDoubleList list;

    MutableDoubleListIterator(MutableDoubleList list) {
        this.list = list;
        this.index = -1;
        this.advance();
    }

    private void advance() {
        ++this.index;
    }

    @Override
    public final double nextDouble() {
        double k = this.list.get(this.index);
        this.advance();
        return k;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }

    @Override
    public final void remove() {
        // Pops the tail, then feeds it back in from the end: for [a, b, c, d] after b is returned,
        // each slot from the end down to b's takes the value to its right, giving [a, c, d].
        double next = this.list.removeLast();
        for (int i = this.list.size() - 1; i >= this.index - 1; --i) {
            double current = this.list.get(i);
            this.list.set(i, next);
            next = current;
        }
        // Steps back so the element that slid into the removed slot is returned next.
        --this.index;
    }
}
