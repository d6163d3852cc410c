/*
 * A primitive int iterator that restates hasNext and nextInt from PrimitiveIterator.OfInt.
 */
package robot;

import java.util.PrimitiveIterator;

public interface IntIterator extends PrimitiveIterator.OfInt {
    @Override
    boolean hasNext();

    @Override
    int nextInt();
}
