/*
 * Builds a histogram of opponents left at each round end, indexed by state.getOthers() and sized
 * from the count at construction; logged at battle end.
 */
package robot;

public final class HitCounter
        implements RoundAdapter, RobotEventAdapter {
    private final BattleState state;
    private final int[] counts;

    public HitCounter(BattleState state) {
        this.state = state;
        counts = new int[state.getOthers() + 1];
    }

    @Override
    public final void onRoundEnd() {
        counts[state.getOthers()]++;
    }

    @Override
    public final void onBattleEnd() {
        Log.logger.logArgDebug("{}", counts);
    }
}
