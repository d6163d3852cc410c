/*
 * A queue of objects keyed by double priority, where peek, peekPriority and remove act on the
 * head.
 */
package robot;

public interface PriorityQueue {
    int size();

    default boolean isEmpty() {
        return size() == 0;
    }

    void insert(Object item, double priority);

    Object peek();

    double peekPriority();

    void remove();
}
