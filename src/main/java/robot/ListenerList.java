package robot;

import java.util.ArrayList;
import java.util.List;

/**
 * A subject implementation keeping track of its listeners.
 */
public final class ListenerList implements SubjectListeners {
    private final List listeners = new ArrayList();
    private final Class subjectType;
    private final String ownerName;

    /**
     * Creates a new listener list.
     *
     * @param subjectType the type of subject holding this list
     */
    public ListenerList(Class subjectType) {
        this.subjectType = subjectType;
        // Index 0 is this constructor, so index 1 is the frame that called it; its class name is
        // recorded.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();
        if (stackTrace.length >= 2)
            this.ownerName = stackTrace[1].getClassName();
        else
            this.ownerName = "";
    }

    @Override
    public final Iterable getListeners() {
        return this.listeners;
    }

    /**
     * Adds a listener to this list.
     *
     * @param listener the listener to add
     */
    @Override
    public final void addListener(EventSubscriber listener) {
        // Duplicates are kept; adding a listener twice stores it twice.
        this.listeners.add(listener);
    }

    @Override
    public final Class getSubjectType() {
        return this.subjectType;
    }
}
