/*
 * Gives each distinct name the next integer from 0 on its first lookup; repeated lookups return
 * the same index, and index-to-name pairs are recorded in names.
 */
package robot;

import java.util.HashMap;
import java.util.Map;

public final class NameIndex {

	public final int indexOf(String name) {
		return indexByName.computeIfAbsent(name, (String k) -> {
			final int index = nextIndex++;
			names.put(index, k);
			return index;
		});
	}

	private final Map<String, Integer> indexByName = new HashMap<>();
	private int nextIndex;
	public final IndexedObjectMap<String> names = new SparseObjectArray();
}
