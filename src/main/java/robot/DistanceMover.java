package robot;

public interface DistanceMover {
    void aimAt(double distance);
}
