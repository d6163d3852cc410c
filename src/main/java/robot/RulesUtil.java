/*
 * Thin static wrappers over robocode.Rules, plus maxTurnRateAt, which lowers the turn limit
 * linearly with speed.
 */
package robot;

import robocode.Rules;

public final class RulesUtil {

    public static final double maxTurnRate = Rules.MAX_TURN_RATE_RADIANS;
    public static final double radarTurnRate = Rules.RADAR_TURN_RATE_RADIANS;

    public static double maxTurnRateAt(double velocity) {
        // At velocity ±8 this subtracts 8 × 0.01308996938995747 ≈ 0.1047 radians from
        // Rules.MAX_TURN_RATE_RADIANS.
        return maxTurnRate - 0.01308996938995747 * Math.abs(velocity);
    }
    
    public static double wallHitDamage(double vel) {
        return Rules.getWallHitDamage(vel);
    }
    
    public static double bulletDamage(double pow) {
        return Rules.getBulletDamage(pow);
    }
    
    public static double bulletHitBonus(double pow) {
        return Rules.getBulletHitBonus(pow);
    }

    public static double bulletSpeed(double pow) {
        return Rules.getBulletSpeed(pow);
    }

    public static double gunHeat(double pow) {
        return Rules.getGunHeat(pow);
    }

}
