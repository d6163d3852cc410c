/*
 * Walks a DoubleList front to back by index, reading each element through get and checking size on
 * every hasNext.
 */
package robot;

/**
 * Iterator over DoubleList elements.
 */
final class DoubleListIterator implements DoubleIterator {

    private int index;
    private DoubleList list;

    DoubleListIterator(DoubleList list) {
        this.list = list;
        // Starts at -1 so the constructor's advance lands on index 0.
        this.index = -1;
        this.advance();
    }

    private void advance() {
        ++this.index;
    }

    @Override
    public final double nextDouble() {
        double d = this.list.get(this.index);
        this.advance();
        return d;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.list.size();
    }
}
