/*
 * A Robocode condition named BeforePaint, with priority 6, whose test always passes.
 */
package robot;

import robocode.Condition;

final class BeforePaintCondition extends Condition {
    BeforePaintCondition() {
        super("BeforePaint", 6);
    }

    public final boolean test() {
        return true;
    }
}
