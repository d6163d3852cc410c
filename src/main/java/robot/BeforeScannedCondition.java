/*
 * Robocode condition named BeforeScannedRobot with priority 11 whose test always passes.
 */
package robot;

import robocode.Condition;

final class BeforeScannedCondition extends Condition {
    BeforeScannedCondition() {
        super("BeforeScannedRobot", 11);
    }

    public final boolean test() {
        return true;
    }
}
