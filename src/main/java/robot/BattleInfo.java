/*
 * Read access to the current battle time and the number of other robots.
 */
package robot;

public interface BattleInfo extends Timed {
	@Override long getTime();
	int getOthers();
}
