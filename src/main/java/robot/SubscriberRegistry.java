package robot;

/**
 * SubjectRegistry implements it; dispatch returns false when no subject matches the type.
 */
public interface SubscriberRegistry {
    /** Subscribes this subject. */
    void registerSubject(EventSubject subject);

    /** Dispatches the given listener of type listenerType to the right subjects. */
    boolean dispatch(EventSubscriber listener, Class listenerType);
}
