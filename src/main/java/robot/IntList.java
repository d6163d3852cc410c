/*
 * Index-based int collection whose cursor and Iterator walk elements in index order through get.
 */
package robot;

import java.util.Iterator;

public interface IntList extends IntCollection {

    int size();
    int get(int index);

    @Override
    default IntIterator cursor() {
        return new IntListIterator(this);
    }

    @Override
    default Iterator iterator() {
        return this.cursor();
    }
}
