/*
 * Holds a list of wave states along with a separately assignable view.
 */
package robot;

import java.util.ArrayList;
import java.util.List;

public final class StateList {
	public final ArrayList<WaveInfo> items = new ArrayList<>();
	public List<WaveInfo> view;
}
