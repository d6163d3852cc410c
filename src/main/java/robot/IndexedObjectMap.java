package robot;

public interface IndexedObjectMap extends IntKeyMap {
    @Override
    int size();

    @Override
    void clear();

    @Override
    Object get(int key);

    Object put(int key, Object value);

    Object remove(int key);
}
