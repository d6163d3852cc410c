/*
 * Holds a raw history list presized for 1024 entries; the constructor leaves waves null.
 */
package robot;

import java.util.ArrayList;
import java.util.List;

public final class WaveRecord implements WaveSearch {    
    public final List history;
    public List waves;

    public WaveRecord() {
        this.history = new ArrayList(1024);
    }
}
