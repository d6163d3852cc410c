/*
 * Marker interface over PriorityQueue2, implemented by MinHeap, adding no methods.
 */
package robot;

public interface MinPriorityQueue extends PriorityQueue2 {
}
