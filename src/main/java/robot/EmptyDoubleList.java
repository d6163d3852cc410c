/*
 * Zero-length DoubleList: get returns 0 for any index, and every iteration reuses one shared empty
 * iterator.
 */
package robot;

import java.util.RandomAccess;

final class EmptyDoubleList
        extends AbstractDoubleCollection
        implements DoubleList, RandomAccess {

    /**
     * One instance can be shared because the empty iterator holds no position.
     */
    private static DoubleIterator emptyIterator;

    static {
        emptyIterator = new EmptyDoubleIterator();
    }

    private EmptyDoubleList() {
    }

    @Override
    public final int size() { return 0; }

    @Override
    public final double get(int index) {
        return 0;
    }

    @Override
    public final DoubleIterator doubleIterator() {
        return emptyIterator;
    }
}
