package robot;

import java.util.List;

/**
 * Registers observers with suitable subjects.
 */
public final class SubscriberRegistrar implements Registrar {

    private final SubscriberRegistry registry;

    public SubscriberRegistrar(SubscriberRegistry registry) {
        this.registry = registry;
    }

    /**
     * Searches the given object for listeners which it implements and subscribes them.
     * Then, searches the object for subjects which it is or provides, so to subscribe them.
     */
    @Override
    public final <T> T registerListener(T o) {
        if (o instanceof EventSubscriber) {
            EventSubscriber listener = (EventSubscriber) o;
            Class listenerClass = listener.getClass();
            // One dispatch per collected listener type; a type with no subject is logged, not
            // treated as an error.
            for (Class listenerType : (List<Class>) new ListenerTypeCollector(listenerClass).types) {
                if (!this.registry.dispatch(listener, listenerType)) {
                    Log.logger.logArgs(" listener {} of {} matches no subject", listenerType.getSimpleName(), listenerClass.getName());
                }
            }
        }

        // Runs after dispatching, so listeners of this object do not reach subjects it registers
        // itself in this call.
        this.registerSubjects(o);

        return o;
    }

    /**
     * Searches the given object for subjects which it is or provides, so to subscribe them.
     */
    @Override
    public final <T> T registerSubjects(T o) {
        if (o instanceof EventSubject)
            this.addSubject((EventSubject) o);
        if (o instanceof SubjectProvider)
            this.addSubjects((SubjectProvider) o);
        return o;
    }

    private void addSubject(EventSubject subject) {
        this.registry.registerSubject(subject);
    }

    private void addSubjects(SubjectProvider subjectProvider) {
        // A non-EventSubject element throws ClassCastException.
        for (Object o : subjectProvider.getSubjects())
            this.addSubject((EventSubject) o);
    }
}
