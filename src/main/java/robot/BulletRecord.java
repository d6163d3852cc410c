/*
 * Wraps a fired wave with mutable bullet-tracking fields. Snapshot, origin and robot index pass
 * straight through to the wrapped wave, while the active flag belongs to this record.
 */
package robot;

import robocode.Bullet;

final class BulletRecord implements TrackedWave {
    private final FiredWave wave;
    /**
     * Starts true, and isActive reports this flag rather than anything from the wrapped wave.
     */
    boolean active = true;
    boolean missed;
    Bullet bullet;
    Bullet hitBullet;
    /**
     * Holds -1 until a hit index is recorded.
     */
    int hitIndex = -1;

    BulletRecord(FiredWave wave) {
        this.wave = wave;
    }

    @Override
    public final WaveSnapshot getSnapshot() {
        return wave.getSnapshot();
    }

    @Override
    public final Point getOrigin() {
        return wave.getOrigin();
    }

    @Override
    public final int getRobotIndex() {
        return wave.getRobotIndex();
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final String toString() {
        return FiredWave.format(this);
    }
}
