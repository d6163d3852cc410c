package robot;

/**
 * SubscriberRegistrar implements it; both methods return their argument unchanged.
 */
public interface Registrar {

    /**
     * Searches the given object for listeners which it implements and subscribes them.
     * Then, searches the object for subjects which it is or provides, so to subscribe them.
     */
    <T> T registerListener(T any);

    /** Searches the given object for subjects which it is or provides, so to subscribe them. */
    <T> T registerSubjects(T any);
}
