/*
 * Per-robot record of an enemy's latest inferred shot tick and power. refresh resets it to -1 for
 * no shot and power 3.0.
 */
package robot;

public final class ShotStats implements Refreshable {
    public long time;
    public double value;
    public long lastTime;
    public double lastValue;

    ShotStats() {}

    @Override
    public final void refresh() {
        time = -1L;
        value = 3.0;
        lastTime = -1L;
        lastValue = 3.0;
    }
}
