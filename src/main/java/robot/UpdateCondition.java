/*
 * Robocode condition named Update, with priority 9, that is met every time it is tested.
 */
package robot;

import robocode.Condition;

final class UpdateCondition extends Condition {

    UpdateCondition() {
        super("Update", 9);
    }

    @Override
    public final boolean test() {
        return true;
    }
}
