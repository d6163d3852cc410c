/*
 * An int set with clear, add, remove and a first key.
 */
package robot;

public interface MutableIntSet extends IntSet {
    @Override
    int size();

    void clear();

    boolean add(int key);

    boolean remove(int key);

    int first();
}
