/*
 * Plans movement by best-first search. When the source asks for a spawn, it builds a new WaveNode
 * tree from the current state and keeps, in root, the first complete node found. On every
 * snapshot, that node's depth-1 ancestor payload is simulated from the current state and drives
 * the movement.
 */
package robot;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class WaveGun implements Drawable, RoundAdapter {
    private final WaveSource2 source;
    private final Supplier factory;
    private final StateView state;
    private WaveNode root;
    private SearchCursor search;

    public WaveGun(StateView state, WaveSource2 source, Supplier factory) {
        this.source = source;
        this.factory = factory;
        this.state = state;
    }

    @Override
    public final void onRoundStart() {
        // Without a plan, the next spawn starts from createInitial instead of advancing the old
        // plan.
        root = null;
    }

    @Override
    public final void onSnapshot(MovementControl snapshot) {
        if (source.shouldSpawn()) {
            // Continues from the first step of the previous plan when one exists.
            Object payload = root != null ? source.advance(root.getFirstLevel().payload) : source.createInitial();
            WaveNode node = new WaveNode(source, (WaveCriterion) factory.get(), state.getState(), payload);
            SearchCursor cursor = new TreeSearch(node);
            search = cursor;
            root = (WaveNode) cursor.nextMatch();
        }

        if (root != null) {
            source.simulate(root.getFirstLevel().payload, state.getState()).onSnapshot(snapshot);
        }
    }

    @Override
    public final void paint(Painter painter) {
        if (root != null && search != null) {
            ArrayList list = new ArrayList<>();
            list.add(root);
            // Drains the remaining search to draw every node it reaches; clearing search makes
            // this happen once per plan.
            search.forEachRemaining(list::add);
            search = null;
            WaveNode.paintTree(painter, list, root);
        }


    }
}
