package robot;

public interface PriorityQueue {
    int size();

    default boolean isEmpty() {

        int n = size();

        return n == 0;
    }

    void insert(Object item, double priority);

    Object peek();

    double peekPriority();

    void remove();
}
