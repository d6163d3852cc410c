/*
 * Base class giving int collections a bracketed, comma-separated string form via their cursor.
 */
package robot;

public abstract class AbstractIntCollection implements IntCollection {

    @Override
    public String toString() {
        return PrimitiveCollections.formatIntCollection(this);
    }
}
