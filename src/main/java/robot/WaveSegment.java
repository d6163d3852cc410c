/*
 * Immutable record of one position and heading, tagged with a round, an index and a time.
 */
package robot;

final class WaveSegment {
    final int round;
    final int index;
    final long time;
    final double x;
    final double y;
    final double heading;

    WaveSegment(int round, int index, long time, double x, double y, double heading) {
        this.round = round;
        this.index = index;
        this.time = time;
        this.x = x;
        this.y = y;
        this.heading = heading;
    }
}
