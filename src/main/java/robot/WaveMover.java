/*
 * Simulates a move from a wave state toward a target point.
 */
package robot;

public interface WaveMover {
    Kinematics move(WaveBase w, Point target);
}
