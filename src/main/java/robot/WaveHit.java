package robot;

public interface WaveHit extends WaveData {
    Object getPayload();
}
