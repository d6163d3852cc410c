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

        int size = this.values.length;

        return size;
    }

    @Override
    public void forEach(DoubleConsumer action) {

        double[] values = this.values;

        for (int i = 0, c = values.length; i < c; ++i) {

            double y = values[i];

            action.accept(y);
        }
    }

    @Override
    public double get(int index) {

        double y = this.values[index];

        return y;
    }
}
