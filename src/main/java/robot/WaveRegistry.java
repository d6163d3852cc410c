/*
 * Lookup of a fired wave that matches a bullet.
 */
package robot;

import java.util.Collection;

import robocode.Bullet;

public interface WaveRegistry {
    Collection getWaves();

    /**
     * Returns the first wave of the given robot whose power is within 0.01 of the bullet's and
     * whose radius at time is non-negative and within 50 of the bullet's distance from the origin,
     * else null; radius 300 and distance 330 match.
     */
    static FiredWave findWave(WaveRegistry registry, int enemyIndex, Bullet bullet, long time) {
        for (FiredWave wave : (Collection<FiredWave>)registry.getWaves()) {
            if (wave.getRobotIndex() == enemyIndex) {
                double traveled = wave.radiusAt(time);
                if (Math.abs(wave.getPower() - bullet.getPower()) < 0.01) {
                    double distance = MathUtil.distance(wave.getOrigin(), bullet.getX(), bullet.getY());
                    if (traveled >= 0.0 && Math.abs(traveled - distance) < 50.0) {
                        return wave;
                    }
                }
            }
        }

        return null;
    }
}
