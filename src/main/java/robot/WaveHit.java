/*
 * Fired wave that also carries a payload object.
 */
package robot;

public interface WaveHit extends FiredWave {
    Object getPayload();
}
