/*
 * Priority queue of int keys with double priorities that exposes only its head, through peek and
 * remove.
 */
package robot;

public interface IntPriorityQueue {
    int size();

    void insert(int key, double value);

    int peekKey();

    double peekValue();

    void remove();
}
