/*
 * Receives the damage WallHitTracker computes; EnergyTracker subtracts it from its prediction.
 */
package robot;

public interface WallHitListener extends EventSubscriber {

    void onWallHitDamage(double damage);
}
