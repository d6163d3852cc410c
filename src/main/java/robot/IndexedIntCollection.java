package robot;

import java.util.RandomAccess;

public interface IndexedIntCollection extends IntList, RandomAccess {
    @Override
    default boolean contains(int o) {

        int i = indexOf(o);

        return i != -1;
    }

    int indexOf(int o);
}
