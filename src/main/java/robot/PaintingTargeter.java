/*
 * Acts as a wave source whose payloads are target points. A plan is requested after a round start
 * or a fire event, or while the robot is stopped. Each target point is simulated through a fresh
 * WaveSurfer2 mover. The same points are painted for the current state.
 */
package robot;

import java.util.List;

/** Movement options: ring points near walls, the anti-gravity point and the braking point, driven by WaveSurfer2. */
public final class PaintingTargeter implements WaveSource2, PaintListener, RoundAdapter, FireSourceListener {
    private final BattleState state;
    /**
     * Set by round-start and fire events, and cleared each time shouldSpawn is polled.
     */
    private boolean dirty;

    public PaintingTargeter(BattleState state) {
        this.state = state;
    }

    @Override
    public final void onRoundStart() {
        dirty = true;
    }

    @Override
    public final void onFireSource(WaveSnapshot snapshot, Point source) {
        dirty = true;
    }

    @Override
    public final boolean shouldSpawn() {
        // A stationary robot also triggers a spawn, so new moves keep being offered while it
        // stands still.
        boolean spawn = dirty || state.getRules().getVelocity() == 0;
        dirty = false;
        return spawn;
    }

    @Override
    public final Object createInitial() {
        // The initial payload is null, and advance returns its payload unchanged, so the payload
        // carries no state between steps.
        return null;
    }

    @Override
    public final Object advance(Object payload) {
        return payload;
    }

    @Override
    public final Iterable expandPayloads(WaveInfo s, Object payload) {
        Battlefield field = state.getBattlefield();
        // The returned list is appended to below, so it must be mutable.
        List<Point> options = DangerSolver.candidatePoints(s.getPosition(), field);
        MutablePoint aim = DangerSolver.bestAim(s.getPosition(), field, state.getActiveEnemies());
        DangerSolver.isDangerous(aim, field);
        options.add(aim);
        options.add(WaveMath.endPoint(s));
        return options;
    }

    @Override
    public final Kinematics simulate(Object payload, WaveBase s) {
        return new WaveSurfer2(state.getBattlefield()).move(s, (Point) payload);
    }

    @Override
    public final void onPaint(Painter painter) {
        // Reuses expandPayloads with the current state; the payload argument is not read there.
        for (Object p : expandPayloads(state.getRules().getState(), null)) {
            painter.fillCircle((Point) p);
        }
    }
}
