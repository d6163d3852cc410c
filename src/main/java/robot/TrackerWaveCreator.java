/*
 * A wave creator that holds a bullet tracker reference.
 */
package robot;

final class TrackerWaveCreator implements WaveCreator {
    private BulletTracker tracker;

    TrackerWaveCreator(BulletTracker tracker) {
        this.tracker = tracker;
    }
}
