/*
 * Iterator that never has elements; nextDouble returns 0 rather than throwing.
 */
package robot;

final class EmptyDoubleIterator implements DoubleIterator {
    EmptyDoubleIterator() {}

    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final double nextDouble() {
        return 0;
    }
}
