package robot;

public interface WaveInfo extends WaveBase, TimeOrdered, WaveView, MotionState {
    @Override
    long getTime();

    @Override
    double getBearing();

    @Override
    double getDistance();

    @Override
    Point getOrigin();

    default double originX() {
        return getOrigin().getX();
    }

    default double originY() {
        return getOrigin().getY();
    }
}
