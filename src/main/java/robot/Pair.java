/*
 * Immutable pair of two values, readable through public fields or package-private accessors.
 */
package robot;

public final class Pair<A, B> {
    public final A first;
    public final B second;

    Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    A first() {
        return this.first;
    }

    B second() {
        return this.second;
    }
}
