package robot;

import java.util.Collection;

public interface IntKeyedMap {

    Object get(int key);

    Collection values();
}
