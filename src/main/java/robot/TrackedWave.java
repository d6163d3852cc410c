/*
 * A fired wave that also reports whether it is still active, which WaveStore uses to filter.
 */
package robot;

public interface TrackedWave extends FiredWave {
    boolean isActive();
}
