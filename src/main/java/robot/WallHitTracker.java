/*
 * Computes wall-hit damage from the velocity saved at the last onRoundFinished call, not from the
 * event, then counts it, logs it and passes it to each WallHitListener. A saved velocity of 8
 * gives Rules.getWallHitDamage(8) = 8 / 2 − 1 = 3. onRoundStart resets only the velocity, so
 * counts and totals run across rounds until logged at battle end.
 */
package robot;

import robocode.HitWallEvent;

public final class WallHitTracker extends AbstractSubject
        implements RoundAdapter, RobotEventAdapter {
    private final StateView state;

    private double velocity;

    private int hitCount;
    private double totalDamage;

    public WallHitTracker(StateView state) {
        super(WallHitListener.class);
        this.state = state;
        hitCount = 0;
        totalDamage = 0;
    }

    @Override
    public final void onRoundStart() {
        velocity = 0;
    }

    @Override
    public final void onHitWall(HitWallEvent evt) {
        double damage = RulesUtil.wallHitDamage(velocity);
        hitCount++;
        totalDamage += damage;

        Log.logger.logThreeArgs("{} I hit wall {} {}", state.getTime(), velocity, damage);

        for (WallHitListener l : (Iterable<WallHitListener>) getListeners()) {
            l.onWallHitDamage(damage);
        }
    }
    
    @Override
    public final void onRoundFinished() {
        velocity = state.getPredicted().getVelocity();
    }

    @Override
    public final void onBattleEnd() {
        Log.logger.logArgsInfo("Total HitWall: {}, {}", hitCount, totalDamage);
    }
}
