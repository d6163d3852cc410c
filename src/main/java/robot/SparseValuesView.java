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

        Iterator task = new SparseValuesIterator(this);

        return task;
    }

    @Override
    public int size() {

        int size = this.owner.size;

        return size;
    }
}
