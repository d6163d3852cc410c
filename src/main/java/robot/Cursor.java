/*
 * Iterator split into peek and advance; next returns the peeked value, then advances.
 */
package robot;

import java.util.Iterator;

public interface Cursor extends Iterator {
    Object peek();

    void advance();

    default Object next() {
        Object value = peek();
        advance();
        return value;
    }
}
