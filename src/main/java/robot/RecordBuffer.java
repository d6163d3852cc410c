/*
 * Stores records of a time and two doubles in a growable DoubleBuffer. append returns each
 * record's starting offset, and cursor reads forward from such an offset.
 */
package robot;

public final class RecordBuffer implements RecordStore {
    final DoubleBuffer buffer = new DoubleBuffer(3072);

    @Override
    public final int append(final long time, final double value, final double second) {
        final int start = this.buffer.position;
        this.buffer.ensureCapacity(this.buffer.position + 3);
        this.buffer.putLong(time);
        this.buffer.putDouble(value);
        this.buffer.putDouble(second);
        return start;
    }

    @Override
    public final SampleCursor cursor(final int position) {
        return new RecordCursor(this, position);
    }
}
