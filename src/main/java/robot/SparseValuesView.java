/*
 * A live collection of a SparseObjectArray's non-null slots, sized by its count;
 * AbstractCollection builds the remaining methods on the iterator.
 */
package robot;

import java.util.AbstractCollection;
import java.util.Iterator;

final class SparseValuesView extends AbstractCollection {

    final SparseObjectArray owner;

    SparseValuesView(SparseObjectArray owner) {

        this.owner = owner;
    }

    @Override
    public Iterator iterator() {

        return new SparseValuesIterator(this);
    }

    @Override
    public int size() {

        return this.owner.size;
    }
}
