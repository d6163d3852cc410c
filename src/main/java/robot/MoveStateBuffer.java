/*
 * Appends states to, or clears, the item list of one StateList.
 */
package robot;

public final class MoveStateBuffer {

	public final void clear() { states.items.clear(); }

	public final void add(WaveInfo state) {
		states.items.add(state);
	}

	public final StateList states = new StateList();
}
