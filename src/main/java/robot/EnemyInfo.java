/*
 * Marker type for enemy data that adds nothing to WaveWrapper.
 */
package robot;

public interface EnemyInfo extends WaveWrapper {
}
