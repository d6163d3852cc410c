package robot;

public interface WaveBase extends Timed {

    Point getOrigin();

    double getBearing();

    double getDistance();
}
