/*
 * Pairs a robot index with a raw event object, so that WaveManager2 can queue unmatched bullet
 * events and BulletHitHandler can retry them later.
 */
package robot;

public final class WaveEvent implements WaveEventSource {
    private int index;
    private Object payload;

    public WaveEvent(int index, Object payload) {
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final int getRobotIndex() {
        return index;
    }

    @Override
    public final Object getPayload() {
        return payload;
    }

    @Override
    public final String toString() {
        return ObjectPrinter.reflectToString(this);
    }
}
