package robot;

import java.util.function.DoubleConsumer;

public interface DoubleTraversable extends DoubleIterable {

    /**
     * Perform a stateless or stateful traversal of this traversable, applying the given {@code consumer}.
     *
     * @param consumer the consumer to be applied, not {@code null}.
     */
    default void forEach2(final DoubleConsumer consumer) {
        // Same traversal as DoubleIterable.forEach: a fresh iterator, elements in its order.
        final DoubleIterator iterator = this.doubleIterator();
        while (iterator.hasNext())
            consumer.accept(iterator.nextDouble());
    }
}
