/*
 * A marker subtype of PriorityQueue with no members of its own.
 */
package robot;

public interface UnboundedPriorityQueue extends PriorityQueue {
}
