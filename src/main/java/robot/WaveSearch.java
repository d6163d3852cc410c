/*
 * Binary search by time: the list must be sorted ascending, and a miss returns −(insertion point)
 * − 1 as in Collections.binarySearch.
 */
package robot;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("rawtypes")
public interface WaveSearch {

    static int indexOfTime(List<? extends TimeOrdered> waves, long time) {
        return Collections.binarySearch(waves, new TimeKey(time), TimeOrdered::compareTime);
    }
}
