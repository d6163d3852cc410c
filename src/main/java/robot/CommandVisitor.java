/*
 * Callback interface whose single method receives a MovementControl.
 */
package robot;

public interface CommandVisitor {
    void onSnapshot(MovementControl target);
}
