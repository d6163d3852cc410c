package robot;

public interface WaveWrapper extends WaveView {

    WaveInfo getWave();

    @Override
    int getRank();

    boolean isVirtual();

    @Override
    default long getTime() {
        return getWave().getTime();
    }

    @Override
    default double getSpeed() {
        return getWave().getSpeed();
    }

    @Override
    default Point getOrigin() {
        return getWave().getOrigin();
    }

    @Override
    default double getBearing() {
        return getWave().getBearing();
    }

    @Override
    default double getDistance() {
        return getWave().getDistance();
    }
}
