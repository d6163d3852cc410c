/*
 * Keeps a set of non-negative int keys in insertion order. A sparse array maps each key to its
 * node in a circular doubly linked list headed by a sentinel. The map answers membership and size,
 * while the list gives order, first() and iteration.
 */
package robot;

import java.util.Iterator;

public final class LinkedIntSet extends AbstractIntSet implements IntSet, MutableIntSet {

    private final IndexedObjectMap map = new SparseObjectArray();

    final LinkedIntNode sentinel = new LinkedIntNode();

    @Override
    public int size() {

        return this.map.size();
    }

    @Override
    public void clear() {

        map.clear();

        LinkedIntNode sentinel = this.sentinel;

        sentinel.prev = sentinel;
        sentinel.next = sentinel;
    }

    /**
     * Re-adding an existing key unlinks it, relinks it at the tail and returns false. So after
     * add(3), add(5), add(3), iteration yields 5 then 3.
     */
    @Override
    public boolean add(int key) {

        LinkedIntNode node;

        boolean task;

        if ((node = (LinkedIntNode) map.get(key)) == null) {

            task = true;

            node = new LinkedIntNode(key);

            map.put(key, node);

        } else {

            task = false;

            unlink(node);
        }

        LinkedIntNode first;
        LinkedIntNode last;
        last = (first = this.sentinel).prev;

        node.prev = last;
        node.next = first;

        last.next = node;
        first.prev = node;

        return task;
    }

    @Override
    public boolean remove(int key) {

        LinkedIntNode node;

        if ((node = (LinkedIntNode) map.remove(key)) != null) {

            unlink(node);

            return true;
        }

        return false;
    }

    @Override
    public int first() {

        // On an empty set the sentinel links to itself, so this returns the sentinel's key, -1.
        return this.sentinel.next.key;
    }

    @Override
    public boolean contains(int o) {

        return map.get(o) != null;
    }

    @Override
    public IntIterator cursor() {

        return new LinkedIntSetIterator(this);
    }

    private static void unlink(LinkedIntNode node) {

        LinkedIntNode previous = node.prev;
        LinkedIntNode next = node.next;

        previous.next = next;
        next.prev = previous;
    }

    @Override
    public Iterator iterator() {

        return cursor();
    }
}
