/*
 * Query and command interface over robot motion, implemented by BotMovement; it extends
 * DistanceMover, so it also takes fire power.
 */
package robot;

public interface MovementControl extends DistanceMover {
    boolean isBodyTurning();

    boolean isGunTurning();

    double radarTurnRemaining();

    Kinematics remainingMotion();

    void move(double dist);

    void setMaxVelocity(double v);

    void setTurnBody(double theta);

    void setTurnGun(double theta);

    void setTurnRadar(double theta);
}
