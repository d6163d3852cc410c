/*
 * Adds a comparator helper ordering items by getTime ascending through Long.compare.
 */
package robot;

public interface TimeOrdered extends Timed {

    static int compareTime(TimeOrdered a, TimeOrdered b) {
        return Long.compare(a.getTime(), b.getTime());
    }
}
