/*
 * Growable int list stored in an array that starts with 16 slots, of which only the first size
 * slots hold elements. get and set index the backing array directly.
 */
package robot;

import java.util.Arrays;
import java.util.Objects;
import java.util.StringJoiner;

public final class IntArrayList implements MutableIntList {

    private int[] elements;
    private int size;

    public IntArrayList() {
        this.size = 0;
        this.elements = new int[16];
    }

    @Override public final int size() { return this.size; }
    @Override public final int get(int i) { return this.elements[i]; }
    @Override public final void set(int i, int v) { this.elements[i] = v; }

    @Override
    public final boolean add(int element) {
        int newSize = this.size + 1;
        // Doubles from the current length, or from 1 if the array is empty, until the new size
        // fits: at length 16, adding the 17th element gives 32.
        if (newSize > this.elements.length) {
            int newLength = this.elements.length != 0 ? this.elements.length : 1;
            while (newSize > newLength)
                newLength <<= 1;
            this.elements = Arrays.copyOf(this.elements, newLength);
        }
        this.size = newSize;
        // The new element goes in the last occupied slot, newSize - 1.
        this.elements[newSize - 1] = element;
        return true;
    }

    @Override
    public final String toString() {
        StringJoiner joiner = new StringJoiner(", ", "[", "]");
        // Only the first size slots are printed; spare capacity is ignored.
        for (int i = 0; i < this.size; ++i)
            joiner.add(Objects.toString(this.elements[i]));
        return joiner.toString();
    }
}
