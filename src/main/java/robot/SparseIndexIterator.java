package robot;

final class SparseIndexIterator implements IntIterator {
    private int next;
    private int current;
    private SparseObjectArray owner;

    SparseIndexIterator(SparseObjectArray owner) {

        this.owner = owner;
        this.next = -1;

        advance();
    }

    private void advance() {

        this.current = this.next;

        while (++this.next < owner.slots.length && owner.slots[this.next] == null) {}
    }

    @Override
    public int nextInt() {

        int i = this.next;

        advance();

        return i;
    }

    @Override
    public boolean hasNext() {

        int i = this.next;

        boolean task = i < owner.slots.length;

        return task;
    }

    @Override
    public void remove() {

        int index = this.current;

        this.owner.remove(index);
    }
}
