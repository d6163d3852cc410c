/*
 * A WaveCreator handed to WaveManager3 that keeps a reference back to its WaveManager2.
 */
package robot;

final class WaveManagerListener implements WaveCreator {
    private WaveManager2 manager;

    WaveManagerListener(WaveManager2 manager) {
        this.manager = manager;
    }
}
