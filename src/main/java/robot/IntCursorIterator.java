/*
 * An int iterator read through current and advance; nextInt reads current and then advances.
 */
package robot;

public interface IntCursorIterator extends IntIterator {
    int current();

    void advance();

    @Override
    default int nextInt() {

        int x = current();

        advance();

        return x;
    }
}
