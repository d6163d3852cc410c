/*
 * Search over SearchNode trees that yields complete nodes in the order a priority queue hands them
 * out, using each child's getValue as its priority.
 */
package robot;

import java.util.Iterator;

public final class TreeSearch implements SearchCursor {
    private final MinPriorityQueue frontier = new MinHeap();

    public TreeSearch(SearchNode root) {
        // The root gets priority 0.
        frontier.add(root, 0.0);
    }

    public final boolean hasNext() {
        // Only says the frontier is not empty; nextMatch can still throw if expanding the rest
        // finds no complete node.
        if (!frontier.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public final SearchNode nextMatch() {
        SearchNode node;
        do {
            if (frontier.isEmpty()) {
                throw new IllegalStateException(SearchCursor.class.getSimpleName() + ".next returns null");
            }

            node = (SearchNode)frontier.peek();
            frontier.poll();
            if (node.isComplete()) {
                return node;
            }

            SearchNode searchNode;
            // An incomplete node is dropped after its children join the frontier, so each node is
            // expanded at most once.
            for(Iterator it = node.getChildren().iterator(); it.hasNext(); frontier.add(searchNode, searchNode.getValue())) {
                searchNode = (SearchNode)it.next();
            }
        } while(true);

    }
}
