/*
 * A marker subtype of PriorityQueue with no members of its own, implemented by the
 * capacity-limited heap.
 */
package robot;

public interface BoundedPriorityQueue extends PriorityQueue {
}
