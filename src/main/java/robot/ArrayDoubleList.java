/*
 * Exposes a double array as a fixed-size, random-access list of doubles. It reads straight from
 * the array it was given, so later writes to that array show through.
 */
package robot;

import java.util.RandomAccess;
import java.util.function.DoubleConsumer;

final class ArrayDoubleList extends AbstractDoubleCollection implements RandomAccessDoubleList, RandomAccess {

    private final double[] values;

    ArrayDoubleList(double[] values) {

        this.values = values;
    }

    @Override
    public int size() {

        return this.values.length;
    }

    @Override
    public void forEach(DoubleConsumer action) {

        double[] values = this.values;

        for (int i = 0, c = values.length; i < c; ++i) {

            action.accept(values[i]);
        }
    }

    @Override
    public double get(int index) {

        // Only the array bounds check the index.
        return this.values[index];
    }
}
