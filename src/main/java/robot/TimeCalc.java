/*
 * Computes the tick of the next shot from the previous one, the power and the cooling rate: prev
 * −1 uses a fixed heat of 3.0 instead of the gun heat for pow, otherwise the wait is added to
 * prev.
 */
package robot;

public final class TimeCalc {

    public static long nextTime(long prev, double pow, double coolRate) {
        if (prev == -1) {
            return MathUtil.ceilTolerant(3.0 / coolRate);
        } else {
            return prev + MathUtil.ceilTolerant(RulesUtil.gunHeat(pow) / coolRate);
        }
    }
}
