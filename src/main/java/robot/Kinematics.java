package robot;

public final class Kinematics implements VisitorSource {
    public static final Kinematics ZERO = new Kinematics(0.0, 0.0, 0.0);
    public final double x;
    public final double y;
    public final double z;

    public Kinematics(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Kinematics(Kinematics other) {
        this.x = other.x;
        this.y = other.y;
        this.z = other.z;
    }

    @Override
    public final void onSnapshot(MovementControl visitor) {
        visitor.setMaxVelocity(z);
        visitor.setTurnBody(x);
        visitor.move(y);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Kinematics)) {
            return false;
        }
        Kinematics other = (Kinematics) o;
        if (x == other.x) {
            if (y == other.y) {
                if (z == other.z) {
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
        long bits = Double.doubleToLongBits(x) ^ Double.doubleToLongBits(y) ^ Double.doubleToLongBits(z);
        return (int) (bits ^ (bits >> 32));
    }
}
