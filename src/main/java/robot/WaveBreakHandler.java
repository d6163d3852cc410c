/*
 * Callback run when a tracked bullet wave is resolved by hitting a robot.
 */
package robot;

public interface WaveBreakHandler extends EventSubscriber {
    void onBreak(TrackedWave wave);
}
