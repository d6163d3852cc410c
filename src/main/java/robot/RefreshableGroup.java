/*
 * Keeps one Refreshable per robot index, built by the factory on first get and refreshed right
 * away, then refreshes every built item again at each round start. The private constructor makes
 * callers go through create, which registers the group so that round-start events reach it; the
 * supplier form ignores the index.
 */
package robot;

import java.util.Collection;
import java.util.function.IntFunction;
import java.util.function.Supplier;

public final class RefreshableGroup implements RoundAdapter {

	private RefreshableGroup(IntFunction<Refreshable> factory) {
		items = new ComputingIntMap<>(10, i -> {
			Refreshable r = factory.apply(i);
			r.refresh();
			return r;
		});
	}

	public static RefreshableGroup create(Registrar registrar, IntFunction<Refreshable> factory) {
		return registrar.registerListener(new RefreshableGroup(factory));
	}

	public static RefreshableGroup createFromSupplier(Registrar registrar, Supplier<Refreshable> factory) {
		return create(registrar, i -> factory.get());
	}

	public final Collection<? extends Refreshable> getAll() { return items.values(); }
	public final Refreshable get(int enemyIndex) { return items.get(enemyIndex); }

	@Override
	public final void onRoundStart() {
		for(Refreshable item : items.values()) item.refresh();
	}

	private final IntKeyedMap<Refreshable> items;
}
