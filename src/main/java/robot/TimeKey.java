/*
 * Holds only a time, so it can serve as the search key in WaveSearch.indexOfTime.
 */
package robot;

public final class TimeKey implements TimeOrdered {
    private final long time;

    public TimeKey(long time) {
        this.time = time;
    }

    @Override
    public final long getTime() {
        return time;
    }
}
