/*
 * A robot index plus an untyped event payload that the reader must cast to the right event type.
 */
package robot;

public interface WaveEventSource extends Ranked {
    @Override
    int getRobotIndex();

    Object getPayload();
}
