package robot;

/**
 * A collection of elements that can be accessed by index.
 */
public interface DoubleList extends DoubleIterable {

    int size();
    double get(int index);

    /**
     * The default iterator rereads size on each hasNext call.
     */
    @Override
    default DoubleIterator doubleIterator() {
        return new DoubleListIterator(this);
    }
}
