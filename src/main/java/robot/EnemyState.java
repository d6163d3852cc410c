/*
 * Holds one enemy's gun data: a six-dimension neighbour store, a map of RecordBuffers built by its
 * factory, and the current segment and features.
 */
package robot;

final class EnemyState {

    private static int tableSize = 6;

    ArrayCache pipeline = new ArrayCache(tableSize);

    IntKeyedMap stores = new ComputingIntMap(35, i -> new RecordBuffer());

    WaveSegment segment;
    double[] features;

    EnemyState() {}
}
