/*
 * Boolean query that EnergyTracker answers from the energy comparison in its onPrepare.
 */
package robot;

public interface Dropping {
    boolean isDropping();
}
