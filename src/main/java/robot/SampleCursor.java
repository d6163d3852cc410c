/*
 * Forward-only reader over stored records: read a time and two values, then advance.
 */
package robot;

public interface SampleCursor {
    boolean hasNext();

    double getTime();

    double getValueA();

    double getValueB();

    void advance();
}
