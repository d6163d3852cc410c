package robot;

import java.util.StringJoiner;

public final class PrimitiveCollections {

    /**
     * Returns a String representation of the collection, e.g. {@code [1, 2]}.
     *
     * @param collection the collection
     * @return a String representation of the collection
     */
    public static String formatIntCollection(IntCollection collection) {
        IntIterator iterator = collection.cursor();
        // An empty collection gives "[]", the same text the joiner would build.
        if (!iterator.hasNext())
            return "[]";
        else {
            StringJoiner joiner = new StringJoiner(", ", "[", "]");
            while (iterator.hasNext())
                joiner.add(Integer.toString(iterator.nextInt()));
            return joiner.toString();
        }
    }

    /**
     * Returns a String representation of the collection, e.g. {@code [1.0, 2.0]}.
     *
     * @param collection the collection
     * @return a String representation of the collection
     */
    public static String formatDoubleCollection(DoubleIterable collection) {
        DoubleIterator iterator = collection.doubleIterator();
        if (!iterator.hasNext())
            return "[]";
        else {
            StringJoiner joiner = new StringJoiner(", ", "[", "]");
            while (iterator.hasNext())
                joiner.add(Double.toString(iterator.nextDouble()));
            return joiner.toString();
        }
    }

    /**
     * Return an immutable view of an existing array as a DoubleList.
     *
     * @param array the array to view
     * @return a list view
     */
    public static DoubleList asDoubleList(double[] array) {
        // Wraps the array without copying; changes to the array show in the list, and the list has
        // no setter.
        return new DoubleArrayList(array);
    }
}
