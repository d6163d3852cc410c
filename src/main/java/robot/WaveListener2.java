/*
 * Callback that receives each energy-change wave together with the robot index it belongs to.
 */
package robot;

public interface WaveListener2 extends EventSubscriber {
    void onWave(int index, WaveInfo2 wave);
}
