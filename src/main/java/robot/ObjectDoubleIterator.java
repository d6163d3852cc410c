/*
 * A cursor over item and priority pairs; read item and priority before each advance.
 */
package robot;

public interface ObjectDoubleIterator {
    boolean hasNext();

    Object item();

    double priority();

    void advance();
}
