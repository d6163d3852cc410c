/*
 * Gives, for each robot index, the tick at which its gun is expected to be able to fire next.
 */
package robot;

public interface WaveTimeSource {
    long timeOf(int robotIndex);
}
