/*
 * Read side of weighted items: a cursor over item and priority, plus size and the item list.
 */
package robot;

import java.util.List;

public interface SampleSource {
    ObjectDoubleIterator iterator();

    int size();

    List getItems();

    boolean isEmpty();
}
