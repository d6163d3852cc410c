package robot;

public interface WaveSnapshot extends Ranked, TimeOrdered {
    @Override
    int getRank();

    @Override
    long getTime();

    double getBearing();
}
