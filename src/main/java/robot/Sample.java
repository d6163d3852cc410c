/*
 * Bundles a value array with a wave segment and enemy info; the array is stored as passed, not
 * copied.
 */
package robot;

final class Sample {

    final double[] values;
    final WaveSegment kernel;
    final EnemyInfo parameters;

    Sample(double[] values, WaveSegment kernel, EnemyInfo parameters) {
        this.values = values;
        this.kernel = kernel;
        this.parameters = parameters;
    }
}
