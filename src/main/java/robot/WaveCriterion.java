/*
 * Stop condition for simulated motion, refinable from a state, with a value.
 */
package robot;

public interface WaveCriterion {
    boolean isSatisfied(WaveBase state, Kinematics motion);

    WaveCriterion refine(WaveInfo state);

    double getValue();
}
