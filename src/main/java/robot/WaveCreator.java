/*
 * Marker interface with no methods, handed to WaveManager3 as its creator.
 */
package robot;

public interface WaveCreator {
}
