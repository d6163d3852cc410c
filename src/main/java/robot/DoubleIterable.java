package robot;

import java.util.function.DoubleConsumer;

public interface DoubleIterable {
    DoubleIterator doubleIterator();

    /**
     * Perform a stateless or stateful iteration of this collection, applying the given {@code consumer}.
     *
     * @param consumer the consumer to be applied, not {@code null}.
     */
    default void forEach(final DoubleConsumer consumer) {
        // Each call takes a fresh iterator, so forEach can be repeated.
        final DoubleIterator iterator = this.doubleIterator();
        while (iterator.hasNext())
            consumer.accept(iterator.nextDouble());
    }
}
