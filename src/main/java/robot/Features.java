/*
 * Plain mutable holder for six motion measurements, handed to wave listeners.
 */
package robot;

final class Features {
    double velocity;
    double acceleration;
    double turnRate;
    double timeSinceChange;
    double wallDistance;
    double distance;
}
