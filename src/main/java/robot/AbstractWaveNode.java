/*
 * Base for search-tree nodes that link to their parent, so a node's depth is its parent's plus one
 * and the root's is zero.
 */
package robot;

public abstract class AbstractWaveNode implements SearchNode {
    public final AbstractWaveNode parent;
    public final int depth;
    private int index;

    protected AbstractWaveNode(AbstractWaveNode parent, int index) {
        this.parent = parent;
        if (parent == null) {
            this.depth = 0;
            this.index = index;
        } else {
            this.depth = parent.depth + 1;
            this.index = index;
        }
    }

    @Override
    public String toString() {
        // Collects child indexes from this node up to, but not counting, the root, then reverses
        // them; child 2 of child 0 of the root lists 0 then 2.
        MutableIntList indexList = new IntArrayList();

        for(AbstractWaveNode n = this; n.parent != null; n = n.parent) {
            indexList.add(n.index);
        }

        indexList.reverse();
        return SearchNode.class.getSimpleName() + indexList;
    }
}
