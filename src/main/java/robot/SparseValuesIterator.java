/*
 * Iterates a SparseValuesView by walking occupied slot indexes with a SparseIndexIterator and
 * returning the slot contents. Remove clears the slot last returned.
 */
package robot;

import java.util.Iterator;

final class SparseValuesIterator implements Iterator {

    private final IntIterator keyIterator;

    private SparseValuesView owner;

    SparseValuesIterator(SparseValuesView owner) {

        this.owner = owner;

        this.keyIterator = new SparseIndexIterator(this.owner.owner);
    }

    @Override
    public boolean hasNext() {

        return keyIterator.hasNext();
    }

    @Override
    public Object next() {

        return this.owner.owner.slots[keyIterator.nextInt()];
    }

    @Override
    public void remove() {

        keyIterator.remove();
    }
}
