/*
 * A single refresh call, which RefreshableGroup makes when an item is created and again at each
 * round start.
 */
package robot;

public interface Refreshable {
	void refresh();
}
