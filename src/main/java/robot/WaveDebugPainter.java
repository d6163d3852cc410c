/*
 * Draws each wave in the given collection as a circle around its origin, using its radius at the
 * current battle tick: black while the wave is active, gray once it is resolved.
 */
package robot;

import java.awt.Color;
import java.util.Collection;

public final class WaveDebugPainter implements PaintListener {
    private final BattleState state;
    private final Collection waves;

    public WaveDebugPainter(BattleState state, Collection waves) {
        this.state = state;
        this.waves = waves;
    }

    @Override
    public final void onPaint(Painter painter) {
        // An unchecked cast, so any element that is not a TrackedWave makes the loop throw
        // ClassCastException.
        for (TrackedWave wave : (Collection<TrackedWave>) waves) {
            if (wave.isActive()) {
                painter.setColor(Color.BLACK);
            } else {
                painter.setColor(Color.GRAY);
            }
            painter.drawCircle(wave.getOrigin(), wave.radiusAt(state.getTime()));
        }
    }
}
