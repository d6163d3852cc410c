/*
 * Announces an inferred enemy shot to every FireSourceListener. It builds a WaveData from robot
 * index, fire tick and power, and pairs it with the robot's interpolated position at that tick.
 */
package robot;

public final class FireSourceNotifier extends AbstractSubject {
    private final BattleState state;

    public FireSourceNotifier(BattleState state) {
        super(FireSourceListener.class);
        this.state = state;
    }

    public final void notifyFire(int index, long time, double power) {
        WaveData snapshot = new WaveData(index, time, power);
        // The position is looked up once, and every listener gets it along with the same snapshot
        // instance.
        Point source = state.getInterpolatedState(index, time).getPosition();
        for (FireSourceListener listener : (Iterable<FireSourceListener>) getListeners()) {
            listener.onFireSource(snapshot, source);
        }
    }
}
