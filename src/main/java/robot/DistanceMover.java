/*
 * Single fire-power command; FireControl schedules the shot, BotMovement forwards the call.
 */
package robot;

public interface DistanceMover {
    void setFirePower(double power);
}
