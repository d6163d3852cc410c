/*
 * Source of tracked waves. Filters split the active waves into those fired by a given robot index
 * and those fired by any other.
 */
package robot;

import java.util.Collection;

public interface WaveStore {
    Collection getAll();

    default Iterable getFiredWaves(int index) {
        // The cast is unchecked, so an element that is not a TrackedWave fails only when the
        // predicate runs.
        return Streams.filterIterable((Collection<TrackedWave>) getAll(), w -> w.isActive() && w.getRobotIndex() == index);
    }

    default Iterable getIncomingWaves(int index) {
        return Streams.filterIterable((Collection<TrackedWave>) getAll(), w -> w.isActive() && w.getRobotIndex() != index);
    }
}
