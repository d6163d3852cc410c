/*
 * Appends time-stamped pairs of values and reads them back from an offset.
 */
package robot;

public interface RecordStore {
    int append(long time, double value, double second);

    SampleCursor cursor(int position);
}
