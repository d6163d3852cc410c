/*
 * Snapshot of the robot's status at one tick, built from a status event and read through the
 * MotionState getters. It has no setters, so its fields keep the values given at construction.
 * StatusTracker passes the headings in radians.
 */
package robot;

public final class RobotState implements MotionState {
    private int round;
    private long time;
    private double energy;
    private Point position;
    private double heading;
    private double velocity;
    private double gunHeading;
    private double gunHeat;
    private double radarHeading;

    RobotState(int round, long time, double energy, Point position, double heading, double velocity, double gunHeading, double gunHeat, double radarHeading) {
        this.round = round;
        this.time = time;
        this.energy = energy;
        // Wraps the given point in a new MutablePoint rather than keeping the caller's object.
        this.position = new MutablePoint(position);
        this.heading = heading;
        this.velocity = velocity;
        this.gunHeading = gunHeading;
        this.gunHeat = gunHeat;
        this.radarHeading = radarHeading;
    }

    public final int getRound() {
        return round;
    }

    public final long getTime() {
        return time;
    }

    public final double getEnergy() {
        return energy;
    }

    public final Point getPosition() {
        return position;
    }

    public final double getHeading() {
        return heading;
    }

    public final double getVelocity() {
        return velocity;
    }

    public final double getGunHeading() {
        return gunHeading;
    }

    public final double getRadarHeading() {
        return radarHeading;
    }

    public final String toString() {
        // Prints the fields via reflection, so new fields appear without changing this method.
        return ObjectPrinter.reflectToString(this);
    }
}
