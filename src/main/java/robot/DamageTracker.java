/*
 * Sums two kinds of damage taken: the bullet damage Robocode's rules give for the power of each
 * bullet that hits this robot, and the damage carried by each TrackedWave passed to onBreak.
 */
package robot;

import robocode.HitByBulletEvent;

public final class DamageTracker
        implements WaveBreakHandler, RoundAdapter, RobotEventAdapter {
    private double bulletDamage;
    private double extraDamage;

    public DamageTracker() {
        bulletDamage = 0;
        extraDamage = 0;
    }

    @Override
    public final void onHitByBullet(HitByBulletEvent e) {
        bulletDamage += RulesUtil.bulletDamage(e.getPower());
    }

    @Override
    public final void onBattleEnd() {
    }

    @Override
    public final void onBreak(TrackedWave info) {
        extraDamage += info.getDamage();
    }
}
