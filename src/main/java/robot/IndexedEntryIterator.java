/*
 * A cursor over int-keyed entries: check hasEntry, read key and value, then advance.
 */
package robot;

public interface IndexedEntryIterator {
    boolean hasEntry();

    int key();

    Object value();

    void advance();
}
