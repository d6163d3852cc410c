/*
 * An angle carrying a delta and an index, ordered by angle alone so that sorting a list of events
 * sweeps them in angle order.
 */
package robot;

final class AngleEvent implements Comparable<AngleEvent> {
    final double angle;
    final double delta;
    final int index;

    AngleEvent(double angle, double delta, int index) {
        this.angle = angle;
        this.delta = delta;
        this.index = index;
    }

    @Override
    public int compareTo(AngleEvent other) {
        // Events with equal angles compare as 0 whatever their delta or index, and Double.compare
        // puts -0.0 before 0.0 and NaN last.
        return Double.compare(this.angle, other.angle);
    }
}
