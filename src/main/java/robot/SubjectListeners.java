package robot;

/**
 * A subject whose listeners can be queried.
 */
public interface SubjectListeners extends EventSubject {
    /** Returns the listeners for this subject. */
    Iterable getListeners();
}
