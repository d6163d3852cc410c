/*
 * Source of movement payloads: spawn test, creation, advancing, expanding children, and simulating
 * motion.
 */
package robot;

public interface WaveSource2 {
    boolean shouldSpawn();

    Object createInitial();

    Object advance(Object payload);

    Iterable expandPayloads(WaveInfo state, Object payload);

    Kinematics simulate(Object payload, WaveBase state);
}
