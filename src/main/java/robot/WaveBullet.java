package robot;

import robocode.Bullet;

final class WaveBullet implements TrackedWave {
    private final int index;
    private final double distance;
    private final double offset;
    private final double angle;
    private final WaveSnapshot snapshot;
    private final Point origin;
    private boolean active = true;
    private Bullet bullet = null;
    private int hitIndex = -1;

    WaveBullet(FiredWave wave) {
        snapshot = wave.getSnapshot();
        origin = wave.getOrigin();
        index = wave.getRobotIndex();
        distance = wave.getDistance();
        offset = wave.getOffset();
        angle = wave.getAngle();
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
    public final double getDistance() {
        return distance;
    }

    @Override
    public final double getOffset() {
        return offset;
    }

    @Override
    public final double getAngle() {
        return angle;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    public final void setBullet(Bullet bullet) {
        this.bullet = bullet;
        this.active = false;
    }

    public final void setHitIndex(int index) {
        this.hitIndex = index;
        this.active = false;
    }

    @Override
    public final String toString() {
        return FiredWave.format(this);
    }
}
