/*
 * An indexed int list whose contains is answered by indexOf returning anything but -1.
 */
package robot;

import java.util.RandomAccess;

public interface IndexedIntCollection extends IntList, RandomAccess {
    @Override
    default boolean contains(int o) {
        return indexOf(o) != -1;
    }

    int indexOf(int o);
}
