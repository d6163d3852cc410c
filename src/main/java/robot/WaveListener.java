/*
 * Subscriber given each wave's view together with its motion features.
 */
package robot;

public interface WaveListener extends EventSubscriber {
    void onWave(WaveView state, Features f);
}
