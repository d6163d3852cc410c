package robot;

final class LinkedIntSetIterator implements IntCursorIterator {

    private LinkedIntNode cursor;
    private LinkedIntSet set;

    LinkedIntSetIterator(LinkedIntSet set) {

        this.set = set;
        this.cursor = this.set.sentinel.next;
    }

    @Override
    public boolean hasNext() {

        LinkedIntNode task = this.cursor;
        LinkedIntNode sentinel = this.set.sentinel;
        boolean between = task != sentinel;

        return between;
    }

    @Override
    public int current() {

        LinkedIntNode node = this.cursor;
        int x = node.key;

        return x;
    }

    @Override
    public void advance() {

        LinkedIntNode next = this.cursor.next;

        this.cursor = next;
    }
}
