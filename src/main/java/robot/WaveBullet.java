/*
 * A tracked copy of a fired wave. It takes the snapshot, origin, shooter index, speed, damage and
 * hit bonus from the FiredWave at construction, and later records how the wave was resolved. It
 * starts active, and either attaching the Robocode Bullet it collided with or setting a hit index
 * makes it inactive.
 */
package robot;

import robocode.Bullet;

final class WaveBullet implements TrackedWave {
    private final int index;
    private final double speed;
    private final double damage;
    private final double hitBonus;
    private final WaveSnapshot snapshot;
    private final Point origin;
    private boolean active = true;
    private Bullet bullet = null;
    /**
     * Stays -1 until setHitIndex runs; WaveManager2 sets 0 on a hit-by-bullet match, and sampling
     * sets the index of the robot it was matched to.
     */
    private int hitIndex = -1;

    WaveBullet(FiredWave wave) {
        snapshot = wave.getSnapshot();
        origin = wave.getOrigin();
        index = wave.getRobotIndex();
        speed = wave.getSpeed();
        damage = wave.getDamage();
        hitBonus = wave.getHitBonus();
    }

    @Override
    public final WaveSnapshot getSnapshot() {
        return snapshot;
    }

    @Override
    public final Point getOrigin() {
        return origin;
    }

    @Override
    public final int getRobotIndex() {
        return index;
    }

    @Override
    public final double getSpeed() {
        return speed;
    }

    @Override
    public final double getDamage() {
        return damage;
    }

    @Override
    public final double getHitBonus() {
        return hitBonus;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    /**
     * Stores the colliding bullet and deactivates the wave.
     */
    public final void setBullet(Bullet bullet) {
        this.bullet = bullet;
        this.active = false;
    }

    /**
     * Deactivates the wave as well, so WaveDebugPainter then draws it in gray.
     */
    public final void setHitIndex(int index) {
        this.hitIndex = index;
        this.active = false;
    }

    @Override
    public final String toString() {
        return FiredWave.format(this);
    }
}
