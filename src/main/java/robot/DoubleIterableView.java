/*
 * Marker interface that adds nothing to DoubleIterable.
 */
package robot;

public interface DoubleIterableView extends DoubleIterable {
}
