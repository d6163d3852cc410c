/*
 * Builds the shared battle state and registers the core listeners, then hands off to the subclass
 * through createRobot. The order of registration follows the dependencies. Fire control feeds
 * movement, movement feeds status, and status feeds wall-hit and energy tracking.
 */
package robot;

public abstract class SurfRobot extends RobotBase {

    public abstract Empty createRobot(Registrar registrar, BattleState state);

    @Override
    protected final Empty create(Registrar reg, TeamRobotPeer peer) {
        BattleStateImpl state = new BattleStateImpl(reg, peer);
        FireControl fire = reg.registerListener(new FireControl(peer));
        BotMovement move = reg.registerListener(new BotMovement(peer, fire));
        StatusTracker status = reg.registerListener(new StatusTracker(move));
        reg.registerListener(new RoundDispatcher(peer.getNumRounds()));
        reg.registerListener(new SnapshotDispatcher(move));
        reg.registerListener(new PaintDispatcher());
        reg.registerListener(new WallHitTracker(status));
        EnergyTracker energy = reg.registerListener(new EnergyTracker(status));
        // Both fields are filled before createRobot runs, so the subclass sees the status log and
        // the energy-drop check.
        state.roundLog = status;
        state.battleInfo = energy::isDropping;
        return createRobot(reg, state);
    }
}
