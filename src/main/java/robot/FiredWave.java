/*
 * Describes a fired bullet by its snapshot and origin. Power, speed, damage, hit bonus and radius
 * are all derived from the snapshot's power and time through RulesUtil.
 */
package robot;

public interface FiredWave extends Ranked {
    WaveSnapshot getSnapshot();

    Point getOrigin();

    @Override
    int getRobotIndex();

    default double getPower() {
        return getSnapshot().getPower();
    }

    default double getSpeed() {
        return RulesUtil.bulletSpeed(getPower());
    }

    default double getDamage() {
        return RulesUtil.bulletDamage(getPower());
    }

    default double getHitBonus() {
        return RulesUtil.bulletHitBonus(getPower());
    }

    /**
     * The radius grows by the speed for each tick since the snapshot time; power 1.5 gives 15.5
     * one tick later.
     */
    default double radiusAt(long time) {
        return getSpeed() * (time - getSnapshot().getTime());
    }

    default double distanceTo(Point p) {
        return MathUtil.distance(getOrigin(), p);
    }

    static String format(FiredWave wave) {
        return ObjectPrinter.reflectToString(wave);
    }
}
