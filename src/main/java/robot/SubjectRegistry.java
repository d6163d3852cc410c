package robot;

import java.util.HashMap;
import java.util.Map;

/**
 * Dispatches listeners to the subject registered for their listener type.
 */
public final class SubjectRegistry implements SubscriberRegistry {

    private final Map subjectsByType = new HashMap();

    @Override
    public final void registerSubject(EventSubject subject) {
        // One subject per type: the first registration wins, and later ones are only logged.
        Object oldValue = this.subjectsByType.putIfAbsent(subject.getSubjectType(), subject);
        if (oldValue != null)
            Log.logger.logArg("subject {} already registered", subject);
    }

    /** Dispatches the given listener of type listenerType to the right subjects. */
    @Override
    public final boolean dispatch(EventSubscriber listener, Class listenerType) {
        // Exact Class lookup; a listener type matches no subject registered under a supertype.
        EventSubject subject = (EventSubject) this.subjectsByType.get(listenerType);
        if (subject != null) {
            subject.addListener(listener);
            return true;
        }
        return false;
    }
}
