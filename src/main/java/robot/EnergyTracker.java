/*
 * Predicts this robot's energy from received events: power fired, robot collisions, bullets taken,
 * bullet-hit bonuses and wall damage from WallHitTracker. onPrepare compares the prediction with
 * the real energy; a shortfall near 0.1 sets the dropping flag, a near-zero difference clears it.
 * The prediction is then reset to the real value, so error does not build up.
 */
package robot;

import robocode.Bullet;
import robocode.BulletHitEvent;
import robocode.HitByBulletEvent;
import robocode.HitRobotEvent;
import robocode.Rules;

public final class EnergyTracker
        implements WallHitListener, Dropping, BulletListener, RoundAdapter, RobotEventAdapter {
    private final StateView state;

    private double energy;
    /**
     * Only the power from the latest onFire is kept; onTick subtracts it once and clears it.
     */
    private double bulletPower = 0;
    private boolean dropping;

    public EnergyTracker(StateView state) {
        this.state = state;
    }
    
    @Override
    public final boolean isDropping() {
        return dropping;
    }

    @Override
    public final void onRoundStart() {
        energy = state.getEnergy();
        bulletPower = 0;
        dropping = false;
    }

    @Override
    public final void onTick() {
        energy -= bulletPower;
        bulletPower = 0;
    }

    @Override
    public final void onHitRobot(HitRobotEvent evt) {
        energy -= Rules.ROBOT_HIT_DAMAGE;
    }

    @Override
    public final void onHitByBullet(HitByBulletEvent evt) {
        energy -= RulesUtil.bulletDamage(evt.getPower());
    }

    @Override
    public final void onBulletHit(BulletHitEvent e) {
        energy += RulesUtil.bulletHitBonus(e.getBullet().getPower());
    }

    @Override
    public final void onWallHitDamage(double damage) {
        energy -= damage;
    }

    @Override
    public final void onFire(Bullet bullet) {
        bulletPower = bullet.getPower();
    }

    @Override
    public final void onPrepare() {
        if (energy < 0) energy = 0;
        // drop is predicted minus actual: predicted 50.0 and actual 49.9 give 0.1, inside (0.09,
        // 0.11), so the flag is set; any other nonzero drop is logged and leaves the flag
        // unchanged.
        double drop = -(state.getEnergy() - energy);

        boolean afterDrop;
        // 0.1 前後の減少
        if (0.09 < drop && drop < 0.11) {
            afterDrop = true;
        } else if (MathUtil.approxEqual(drop, 0.0)) {
            afterDrop = false;
        } else {
            Log.logger.logArgs("{} unexpected my drop={}", state.getTime(), drop);
            afterDrop = dropping;
        }

        if (dropping ^ afterDrop) {
            dropping = afterDrop;
        }

        energy = state.getEnergy();
    }
}
