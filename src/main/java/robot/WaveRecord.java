package robot;

import java.util.List;

public final class WaveRecord implements WaveSearch {    
    public final HistoryBuffer history;
    public List waves;

    public WaveRecord() {
        this.history = new ArrayHistoryBuffer(1024);
    }
}
