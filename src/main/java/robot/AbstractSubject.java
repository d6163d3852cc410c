package robot;

/**
 * Listener storage goes to a ListenerList built for subjectType; subclasses read listeners through
 * getListeners.
 */
public abstract class AbstractSubject<L> implements EventSubject {

    private final SubjectListeners delegate;

    protected AbstractSubject(Class subjectType) {
        this.delegate = new ListenerList(subjectType);
    }

    /**
     * Adds a listener to be notified if the right events are raised.
     *
     * @param listener the listener
     */
    @Override
    public final void addListener(EventSubscriber listener) {
        this.delegate.addListener(listener);
    }

    @Override
    public final Class getSubjectType() {
        return this.delegate.getSubjectType();
    }

    protected final Iterable<L> getListeners() {
        return this.delegate.getListeners();
    }
}
