/*
 * Sets up prediction by registering an EnemyTracker and a SegmentTargeter with the registrar. It
 * keeps the targeter and forwards each snapshot and paint call to it.
 */
package robot;

public final class PredictionController implements SnapshotListener, PaintListener {
    private final SegmentTargeter targeter;

    public PredictionController(final Registrar registrar, final BattleState battleState) {
        registrar.registerListener(new EnemyTracker(battleState));
        this.targeter = registrar.registerListener(new SegmentTargeter(registrar, battleState));
    }

    @Override
    public final void onSnapshot(final MovementControl movementControl) {
        this.targeter.onSnapshot(movementControl);
    }

    @Override
    public final void onPaint(final Painter graphics) {
        this.targeter.paint(graphics);
    }
}
