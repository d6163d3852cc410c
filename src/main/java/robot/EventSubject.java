/*
 * Event source that accepts subscribers and reports the subject type it serves.
 */
package robot;

public interface EventSubject {

    void addListener(EventSubscriber listener);

    Class getSubjectType();
}
