package robot;

/**
 * Highest means the root: the largest priority in MaxHeap, the smallest in MinHeap. Call peek,
 * peekPriority and poll only when isEmpty is false.
 */
public interface PriorityQueue2 {
    /**
     * Returns the number of elements in the priority queue.
     * @return the number of elements in the priority queue.
     */
    int size();

    /**
     * Returns whether the size of this queue is 0.
     * @return size() == 0
     */
    default boolean isEmpty() { return size() == 0; }

    /**
     * Adds to the queue a new element having the given priority.
     * @param value the element to add.
     * @param priority the priority of the element to add.
     */
    void add(Object value, double priority);

    /**
     * Returns the element with the highest priority.
     * @return the element with the highest priority.
     */
    Object peek();

    /**
     * Returns the highest priority.
     * @return the highest priority.
     */
    double peekPriority();

    /**
     * Extracts the element with the highest priority.
     */
    void poll();
}
