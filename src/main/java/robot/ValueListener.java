/*
 * Subscriber for typed per-tick values and for wave samples with a delta.
 */
package robot;

public interface ValueListener extends EventSubscriber {
    void onTick(int type, long tick, double value);

    void onSample(TrackedWave sample, int delta);
}
