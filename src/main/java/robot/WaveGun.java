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
        root = null;
    }

    @Override
    public final void onSnapshot(MovementControl snapshot) {
        if (source.shouldSpawn()) {
            WaveGun self = this;
            Object payload = root != null ? self.source.advance(self.root.getFirstLevel().payload) : self.source.createInitial();
            WaveGun self2 = this;
            WaveNode node = new WaveNode(self2.source, (WaveCriterion) self2.factory.get(), self2.state.getState(), payload);
            SearchCursor cursor = new TreeSearch(node);
            self2.search = cursor;
            root = (WaveNode) cursor.nextMatch();
        }

        if (root != null) {
            source.simulate(root.getFirstLevel().payload, state.getState()).onSnapshot(snapshot);
        }
    }

    @Override
    public final void paint(Painter painter) {
        if (root != null && search != null) {
            ArrayList list;
            (list = new ArrayList<>()).add(root);
            search.forEachRemaining(list::add);
            search = null;
            WaveNode.paintTree(painter, list, root);
        }


    }
}
