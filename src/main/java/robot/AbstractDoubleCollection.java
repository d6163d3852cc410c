/*
 * Base class giving any double iterable a bracketed, comma-separated string form.
 */
package robot;

public abstract class AbstractDoubleCollection implements DoubleIterable {

    @Override
    public String toString() {
        return PrimitiveCollections.formatDoubleCollection(this);
    }
}
