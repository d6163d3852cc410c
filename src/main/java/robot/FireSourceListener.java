/*
 * Callback that receives a detected shot's snapshot and the shooter's interpolated position at
 * fire time.
 */
package robot;

public interface FireSourceListener extends EventSubscriber {
    void onFireSource(WaveSnapshot snapshot, Point source);
}
