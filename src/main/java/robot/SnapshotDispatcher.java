/*
 * On each round-started callback, hands the same MovementControl to every SnapshotListener without
 * catching exceptions, so one failing listener skips the rest.
 */
package robot;

public final class SnapshotDispatcher extends AbstractSubject implements RobotEventAdapter {
    private final MovementControl robot;

    public SnapshotDispatcher(MovementControl robot) {
        super(SnapshotListener.class);
        this.robot = robot;
    }

    public final void onRoundStarted() {
        for (SnapshotListener listener : (Iterable<SnapshotListener>) this.getListeners()) {
            listener.onSnapshot(robot);
        }
    }
}
