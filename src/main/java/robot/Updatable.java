/*
 * Event subscriber notified through onUpdate, which takes no arguments.
 */
package robot;

public interface Updatable extends EventSubscriber {
    void onUpdate();
}
