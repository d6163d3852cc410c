/*
 * Reads a RecordBuffer three slots at a time, starting at a given offset. It stops at the buffer
 * position captured when the cursor was made, so records appended afterwards are not visited.
 */
package robot;

final class RecordCursor implements SampleCursor {
    private int index;
    private final double[] values;
    private final int limit;
    private int start;
    private RecordBuffer owner;

    RecordCursor(final RecordBuffer owner, final int start) {
        this.owner = owner;
        this.start = start;
        this.index = this.start;
        this.values = this.owner.buffer.values;
        limit = this.owner.buffer.position;
    }

    @Override
    public final boolean hasNext() {
        if (this.index < limit) return true;
        return false;
    }

    @Override
    public final double getTime() {
        // Read only while hasNext is true: time, first value and second value sit at offsets 0, 1
        // and 2 of the current record.
        return this.values[this.index];
    }

    @Override
    public final double getValueA() {
        return this.values[this.index + 1];
    }

    @Override
    public final double getValueB() {
        return this.values[this.index + 2];
    }

    @Override
    public final void advance() {
        this.index += 3;
    }
}
