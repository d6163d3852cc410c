package robot;

public interface WaveFactory {
    Kinematics create(WaveBase w, Point target);
}
