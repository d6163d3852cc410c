/*
 * Receives the robot's MovementControl when a snapshot is dispatched.
 */
package robot;

public interface SnapshotListener extends EventSubscriber {
    void onSnapshot(MovementControl robot);
}
