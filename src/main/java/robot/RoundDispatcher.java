/*
 * Turns Robocode status, win, death and round-finished callbacks into round lifecycle calls on
 * RoundHooks listeners. A status at time 0 starts a round, and every status then gives a tick. A
 * win or death moves the phase off running; the round's end fires once, on death or on the
 * round-finished callback, followed by battle end after the last round. Each listener call is
 * wrapped so one throwing listener does not stop the rest.
 */
package robot;

import robocode.DeathEvent;
import robocode.RobotStatus;
import robocode.StatusEvent;
import robocode.WinEvent;

public final class RoundDispatcher extends AbstractSubject implements RobotEventAdapter {
    private static final int PHASE_RUNNING = 0;
    private static final int PHASE_WON = 1;
    private static final int PHASE_DIED = 2;
    private static final int PHASE_ENDED = 3;
    private final int totalRounds;
    /**
     * Moves from running to won or died, then to ended; only won or died can end a round, so a
     * round with neither event never reaches onRoundEnd.
     */
    private int phase = PHASE_RUNNING;
    private int currentRound;

    public RoundDispatcher(int totalRounds) {
        super(RoundHooks.class);
        this.totalRounds = totalRounds;
    }

    public final void onStatusTick(StatusEvent event) {
        RobotStatus status;
        // Time 0 marks a new round: reset the phase and record the round number before
        // onRoundStart.
        if ((status = event.getStatus()).getTime() == 0L) {
            phase = PHASE_RUNNING;
            currentRound = status.getRoundNum();
            for (Object o : this.getListeners()) {
            }
            for (RoundHooks hooks : (Iterable<RoundHooks>) this.getListeners()) {
                try {
                    hooks.onRoundStart();
                } catch (Throwable e) {
                    Log.logger.logException(e);
                }
            }
        }

        // Ticks run on every status, including a round's first, after onRoundStart.
        for (RoundHooks hooks : (Iterable<RoundHooks>) this.getListeners()) {
            try {
                hooks.onTick();
            } catch (Throwable e) {
                Log.logger.logException(e);
            }
        }

    }

    public final void onRoundStarted() {
        for (RoundHooks hooks : (Iterable<RoundHooks>) this.getListeners()) {
            try {
                hooks.onPrepare();
            } catch (Throwable e) {
                Log.logger.logException(e);
            }
        }

    }

    public final void onWin(WinEvent event) {
        // A win only records the outcome; the round ends later on onRoundFinished.
        if (phase == PHASE_RUNNING) {
            phase = PHASE_WON;
        }

    }

    public final void onDeath(DeathEvent event) {
        if (phase == PHASE_RUNNING) {
            phase = PHASE_DIED;
        }

        // Death ends the round at once.
        finishRound();
    }

    public final void onRoundFinished() {
        finishRound();
    }

    private void finishRound() {
        if (phase == PHASE_WON || phase == PHASE_DIED) {
            // Switching to ended first makes a second call, such as onRoundFinished after onDeath,
            // do nothing.
            phase = PHASE_ENDED;
            notifyRoundEnd();
        }

    }

    private void notifyRoundEnd() {
        for (RoundHooks hooks : (Iterable<RoundHooks>) this.getListeners()) {
            try {
                hooks.onRoundEnd();
            } catch (Throwable e) {
                Log.logger.logException(e);
            }
        }

        // Round numbers start at 0, so with 10 rounds the battle ends after round 9.
        if (currentRound == totalRounds - 1) {
            notifyBattleEnd();
        }

    }

    private void notifyBattleEnd() {
        for (RoundHooks hooks : (Iterable<RoundHooks>) this.getListeners()) {
            try {
                hooks.onBattleEnd();
            } catch (Throwable e) {
                Log.logger.logException(e);
            }
        }

    }
}
