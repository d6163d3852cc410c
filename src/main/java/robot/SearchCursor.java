/*
 * Iterator over search results; next delegates to nextMatch.
 */
package robot;

import java.util.Iterator;

public interface SearchCursor extends Iterator {
    SearchNode nextMatch();

    default Object next() {
        return nextMatch();
    }
}
