/*
 * Tree search node: completeness test, value, and child nodes.
 */
package robot;

public interface SearchNode {
    boolean isComplete();

    double getValue();

    Iterable getChildren();
}
