/*
 * Factory methods that wrap an array and an index as list views.
 */
package robot;

import java.util.List;

public final class Views {
    public static List asList(Object[] s, int index) {
        return new ArrayObjectList(s, index);
    }

    public static IndexedIntCollection asIntList(int[] s, int index) {
        return new ArrayIntList(s, index);
    }
}
