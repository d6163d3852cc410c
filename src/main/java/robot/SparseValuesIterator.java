package robot;

import java.util.Iterator;

final class SparseValuesIterator implements Iterator {

    private final IntIterator keyIterator;

    private SparseValuesView owner;

    SparseValuesIterator(SparseValuesView owner) {

        this.owner = owner;

        SparseObjectArray owner2 = this.owner.owner;
        SparseIndexIterator sparseIndexIterator = new SparseIndexIterator(owner2);

        this.keyIterator = sparseIndexIterator;
    }

    @Override
    public boolean hasNext() {

        IntIterator keyIterator = this.keyIterator;

        boolean task = keyIterator.hasNext();

        return task;
    }

    @Override
    public Object next() {

        IntIterator keyIterator = this.keyIterator;

        int i = keyIterator.nextInt();

        SparseObjectArray owner2 = this.owner.owner;

        Object task = owner2.slots[i];

        return task;
    }

    @Override
    public void remove() {

        IntIterator keyIterator = this.keyIterator;

        keyIterator.remove();
    }
}
