package robot;

import java.util.List;

public interface SampleSource {
    ObjectDoubleIterator iterator();

    int size();

    List getAngle();

    boolean isComplete();
}
