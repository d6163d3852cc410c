/*
 * Per-robot wave state for WaveTargeting: waves queued in arrival order, the newest not yet
 * examined, and death bookkeeping.
 */
package robot;

import java.util.ArrayDeque;
import java.util.Queue;

final class WaveRobotState implements Refreshable {
    final Queue waves = new ArrayDeque(512);
    final int index;
    WaveWrapper2 lastWave;
    long deathTime;
    boolean killed;

    WaveRobotState(int index) {
        this.index = index;
    }

    @Override
    public final void refresh() {
        waves.clear();
        // A value of -1 means no death was recorded this round; killed marks a death already
        // explained by a hit.
        deathTime = -1L;
        killed = false;
    }
}
