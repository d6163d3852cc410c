/*
 * Node of the movement search tree. Each child comes from one payload of source.expandPayloads:
 * the payload is simulated step by step against an EnemyTracker3 model of this node's state until
 * the refined criterion is met or 150 steps pass, and the end state becomes the child's state.
 * Nodes at depth 2 are complete, and a node's value is its criterion's value. paintTree draws a
 * set of searched nodes with the chosen path highlighted.
 */
package robot;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;

final class WaveNode extends AbstractWaveNode {
    /**
     * Half-transparent gray for nodes that are neither on the path nor at depth 1.
     */
    private static final Color neutralColor = new Color(128, 128, 128, 128);
    private final WaveSource2 source;
    private final WaveCriterion criterion;
    private final WaveInfo state;
    final Object payload;
    /**
     * Holds the positions along the simulated trajectory that led to this node, not child nodes;
     * empty for the root.
     */
    private final List children;

    WaveNode(WaveSource2 source, WaveCriterion criterion, WaveInfo state, Object payload) {
        // Root: index -1, no parent, no trajectory.
        this(null, -1, source, criterion, state, payload, Collections.emptyList());
    }

    private WaveNode(WaveNode parent, int childIndex, WaveSource2 source, WaveCriterion criterion, WaveInfo state, Object payload, List trajectory) {
        super(parent, childIndex);
        this.source = source;
        this.criterion = criterion;
        this.state = state;
        this.payload = payload;
        this.children = trajectory;
    }

    @Override
    public final boolean isComplete() {
        // Searches therefore stop two levels below the root.
        if (depth >= 2) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final double getValue() {
        return criterion.getValue();
    }

    @Override
    public final Iterable getChildren() {
        // Builds fresh children on each call, running one full simulation per payload; child
        // indexes follow the order of expandPayloads.
        List list = new ArrayList();
        int childIndex = 0;
        Iterator it = source.expandPayloads(state, payload).iterator();

        while (it.hasNext()) {
            Object nextPayload = it.next();
            list.add(expand(nextPayload, childIndex++));
        }

        return list;
    }

    private WaveNode expand(Object payload, int childIndex) {
        WaveInfo state = this.state;
        MotionModel target = new EnemyTracker3(state);
        // The criterion is refined from the parent's state, so each child carries its own value.
        WaveCriterion criterion = this.criterion.refine(state);
        List trajectory = new ArrayList();
        int steps = 0;

        Kinematics motion;
        // Runs at least one step, so every child has a non-empty trajectory; if the criterion
        // never holds, the loop stops at 150 steps and logs.
        do {
            ++steps;
            motion = source.simulate(payload, target);
            target.recordMove(motion);
            trajectory.add(new MutablePoint(target.getPosition()));
        } while (!criterion.isSatisfied(target, motion) && steps < 150);

        if (steps >= 150) {
            Log.logger.logArgInfo("evaluate takes {}", steps);
        }

        // The simulated end state becomes the child's state.
        return new WaveNode(this, childIndex, source, criterion, new WaveSource(target), payload, trajectory);
    }

    final WaveNode getFirstLevel() {
        WaveNode node = this;
        // Walks up until the parent is the root; a depth-2 node returns its parent, a depth-1 node
        // itself.
        if (parent != null) {
            for (; node.parent.parent != null; node = ((WaveNode) node.parent)) {
            }

            return node;
        } else {
            throw new IllegalStateException("getFirstLevel called on root");
        }
    }

    private void paintNode(Painter painter, boolean isPath, double relativeRisk) {
        Color color;
        if (isPath) {
            // Path nodes are colored by depth: green at 1, white at 2, magenta deeper.
            color = depth == 1 ? Color.GREEN : (depth == 2 ? Color.WHITE : Color.MAGENTA);
        } else if (depth == 1) {
            if (Double.isNaN(relativeRisk)) {
                color = Color.BLACK;
            } else if (relativeRisk == Double.POSITIVE_INFINITY) {
                color = Color.MAGENTA;
            } else if (relativeRisk == 0.0) {
                color = Color.YELLOW;
            } else if (0.0 <= relativeRisk && relativeRisk <= 1.0) {
                // Maps risk 0 to 1 onto hue 210 to 360 degrees, so risk 0.5 gives 285; an exact 0
                // is caught above as yellow.
                color = Color.getHSBColor((float) ((210.0 + relativeRisk * 150.0) / 360.0), 1.0F, 1.0F);
            } else {
                Log.logger.logArgInfo("Illegal risk {}", relativeRisk);
                color = Color.GRAY;
            }
        } else {
            color = neutralColor;
        }

        painter.setColor(color);
        if (children.size() > 0) {
            // The trajectory starts from the parent's position, so only non-root nodes draw lines.
            Point direction = ((WaveNode) parent).state.getPosition();

            for (Point child : (List<Point>) children) {
                painter.drawLine(direction, child);
                direction = child;
            }
        }

        if (isPath) {
            painter.drawSquare(state.getPosition());
        }

        if (payload instanceof Drawable) {
            ((Drawable) payload).paint(painter);
        }

        if (criterion instanceof Drawable) {
            ((Drawable) criterion).paint(painter);
        }

    }

    static void paintTree(Painter painter, List paints, WaveNode selected) {
        // levels starts with the given nodes and gains one set of parents per pass.
        List levels = new ArrayList();
        levels.add(paints);
        Collection currentLevel = paints;
        boolean hasNext = false;

        do {
            // The pass repeats while the last node visited had depth above 2; with depth-2 leaves,
            // one pass collects the depth-1 parents.
            hasNext = false;
            Set nextLevel = new HashSet();
            for (WaveNode n : (Collection<WaveNode>) currentLevel) {
                hasNext = n.depth > 2;
                nextLevel.add(n.parent);
            }

            levels.add(nextLevel);
            currentLevel = nextLevel;
        } while (hasNext);

        Set pathNodes = new HashSet();
        List pathNodesDepthSorted = new ArrayList();
        if (selected != null) {
            // Collects the selected node and its ancestors down to depth 1, deepest first.
            for (; selected.parent != null; selected = (WaveNode) selected.parent) {
                pathNodes.add(selected);
                pathNodesDepthSorted.add(selected);
            }
        }

        // The last collected level is taken as the depth-1 nodes for risk coloring.
        List firstLevelNodes = new ArrayList((Collection) levels.remove(levels.size() - 1));
        int level = levels.size();

        for (Collection collection2 : (List<Collection>) levels) {
            // Only levels whose counter is 1 or below are painted here; with depth-2 leaves,
            // levels holds just the leaves, painted neutral, since the risk argument only matters
            // at depth 1.
            if (level <= 1) {
                for (WaveNode n : (Collection<WaveNode>) collection2) {
                    if (!pathNodes.contains(n)) {
                        n.paintNode(painter, false, 1e-16);
                    }
                }
            }

            --level;
        }


        Map byFirstLevel = MathUtil.groupBy(paints, (Function<WaveNode, WaveNode>) WaveNode::getFirstLevel);
        // Each depth-1 node's risk is the lowest value among the given nodes under it; rescale01
        // then rescales the array.
        double[] relRisk = MathUtil.toDoubleArray(firstLevelNodes, (ToDoubleFunction<WaveNode>) node -> MathUtil.minBy((Iterable) byFirstLevel.get(node), (ToDoubleFunction<WaveNode>) WaveNode::getValue));
        MathUtil.rescale01(relRisk);
        int numLevel1Nodes = firstLevelNodes.size();

        for (int i = 0; i < numLevel1Nodes; ++i) {
            WaveNode n = (WaveNode) firstLevelNodes.get(i);
            if (!pathNodes.contains(n)) {
                n.paintNode(painter, false, relRisk[i]);
            }
        }

        // Path nodes are painted last so they draw over the rest.
        for (WaveNode n : (List<WaveNode>) pathNodesDepthSorted) {
            n.paintNode(painter, true, 1e-16);
        }

    }
}
