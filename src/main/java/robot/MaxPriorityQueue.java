package robot;

/**
 * MaxHeap implements it; peek returns the element with the largest priority.
 */
public interface MaxPriorityQueue extends PriorityQueue2 {
}
