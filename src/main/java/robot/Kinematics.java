/*
 * An immutable per-tick movement command made of a body turn, a move distance and a velocity cap,
 * with value equality. onSnapshot replays it onto a MovementControl, setting the velocity cap and
 * the turn before the move.
 */
package robot;

public final class Kinematics implements VisitorSource {
    public static final Kinematics ZERO = new Kinematics(0.0, 0.0, 0.0);
    public final double turn;
    public final double distance;
    public final double maxVelocity;

    public Kinematics(double turn, double distance, double maxVelocity) {
        this.turn = turn;
        this.distance = distance;
        this.maxVelocity = maxVelocity;
    }

    public Kinematics(Kinematics other) {
        this.turn = other.turn;
        this.distance = other.distance;
        this.maxVelocity = other.maxVelocity;
    }

    @Override
    public final void onSnapshot(MovementControl visitor) {
        visitor.setMaxVelocity(maxVelocity);
        visitor.setTurnBody(turn);
        visitor.move(distance);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Kinematics)) {
            return false;
        }
        Kinematics other = (Kinematics) o;
        // Fields are compared with ==, so a command holding NaN in any field equals no command,
        // not even itself.
        if (turn == other.turn) {
            if (distance == other.distance) {
                if (maxVelocity == other.maxVelocity) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the bit patterns of the three fields, then folds the high 32 bits into the low 32
        // before narrowing to int.
        long bits = Double.doubleToLongBits(turn) ^ Double.doubleToLongBits(distance) ^ Double.doubleToLongBits(maxVelocity);
        return (int) (bits ^ (bits >> 32));
    }
}
