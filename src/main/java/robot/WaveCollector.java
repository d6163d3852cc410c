/*
 * Marker interface with no methods; GunScorer implements it and WaveSnapshot2 holds one.
 */
package robot;

public interface WaveCollector {}
