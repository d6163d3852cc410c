/*
 * Read-only view of the battle: field geometry, gun cooling rate, robots by integer index with
 * their names and records, and per-robot state lookups by time.
 */
package robot;

public interface BattleState extends OthersInfo, BattleInfo {
	Battlefield getBattlefield();

	double getGunCoolingRate();

	String getEnemyName(int index);

	EnemyInfo getEnemy(int index);

	Iterable<? extends EnemyInfo> getActiveRobots();

	Iterable<? extends EnemyInfo> getActiveEnemies();

	WaveView getLatestState(int index);

	WaveInfo getStateBefore(int index, long time);

	WaveInfo getInterpolatedState(int index, long time);

	StateView getRules();
}
