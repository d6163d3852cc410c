/*
 * A primitive double iterator that restates hasNext and nextDouble from
 * PrimitiveIterator.OfDouble.
 */
package robot;

import java.util.PrimitiveIterator;

public interface DoubleIterator extends PrimitiveIterator.OfDouble {
    @Override
    boolean hasNext();

    @Override
    double nextDouble();
}
