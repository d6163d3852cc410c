/*
 * Hands out one shared Candidate with no items and no weights for every empty result.
 */
package robot;

import java.util.Collections;

final class EmptySamples {
    private static final SampleSource EMPTY = new Candidate(Collections.emptyList(), PrimitiveCollections.asDoubleList(new double[0]));

    static SampleSource empty() {
        return EMPTY;
    }
}
