package robot;

/**
 * Every element must be an EventSubject; SubscriberRegistrar casts each one.
 */
public interface SubjectProvider {

    /** The receiving class just expects subjects to be subscribed. */
    Iterable getSubjects();
}
