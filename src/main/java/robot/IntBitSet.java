/*
 * Set of ints stored as bits in long words, where value v lives in bit v & 63 of word v >> 6.
 * Capacity is always a multiple of 64, and add grows the words to admit larger values. cardinality
 * is a running count that add and remove change only when a bit actually flips. IntBitSetIterator
 * reads the public words array directly.
 */
package robot;

import java.util.Arrays;
import java.util.Iterator;

public final class IntBitSet extends AbstractIntSet implements IntSet {

    private int capacity;
    /**
     * The words of the set.
     * Each word represents 64 contiguous values.
     * {@code words[i] & (1L << j)} contains {@code 64 * i + j}
     */
    public long[] words;
    private int cardinality;

    public IntBitSet(int capacity) {
        if (capacity < 0)
            throw new IllegalArgumentException("Illegal capacity = " + capacity);
        // Rounds capacity up to whole words: 100 becomes 128 with two words, and 0 gives zero
        // capacity and no words.
        this.capacity = (1 + ((capacity - 1) >> 6)) << 6;
        this.words = new long[capacity == 0 ? 0 : 1 + ((capacity - 1) >> 6)];
    }

    /**
     * Builds a full set 0 to capacity - 1: for 70, word 0 is all ones and word 1 keeps its low six
     * bits, values 64 to 69.
     */
    public IntBitSet(int capacity, byte b) {
        this(capacity);
        // With capacity 0 there are no words to fill, and the count stays 0.
        if (this.words.length > 0) {
            Arrays.fill(this.words, ~0L);
            // a capacity that is a multiple of 64 fills the last word completely
            if ((capacity & 63) != 0)
                this.words[this.words.length - 1] = (1L << (capacity & 63)) - 1;
            this.cardinality = capacity;
        }
    }

    /**
     * Copies the words array, so later changes to either set stay separate.
     */
    public IntBitSet(IntBitSet that) {
        this.capacity = that.capacity;
        this.words = Arrays.copyOf(that.words, that.words.length);
        this.cardinality = that.cardinality;
    }

    @Override
    public final int size() {
        return this.cardinality;
    }

    @Override
    public final boolean contains(int i) {
        // Values outside the capacity are reported absent, which also keeps negative values from
        // indexing the array.
        if (i < 0 || i >= this.capacity)
            return false;
        else
            return (this.words[i >> 6] & (1L << i)) != 0L;
    }

    public final boolean add(int i) {
        // Values at or past capacity trigger growth to fit i + 1 values before the bit is set.
        if (i < 0 || i >= this.capacity)
            this.grow(i + 1);
        // setBit returns the old bit, so the count rises only when i was not already present.
        boolean bc = !this.setBit(i);
        if (bc)
            ++this.cardinality;
        return bc;
    }

    public final boolean remove(int i) {
        if (i < 0 || i >= this.capacity)
            return false;
        if (this.clearBit(i)) {
            --this.cardinality;
            return true;
        } else
            return false;
    }

    private boolean setBit(int i) {
        int wi = i >> 6;
        // Java uses only the low six bits of a long shift count, so 1L << i selects bit i & 63 of
        // the word.
        long mask = 1L << i;
        boolean bc = (this.words[wi] & mask) != 0L;
        this.words[wi] |= mask;
        return bc;
    }

    private boolean clearBit(int i) {
        int wi = i >> 6;
        long mask = 1L << i;
        boolean bc = (this.words[wi] & mask) != 0L;
        this.words[wi] &= ~mask;
        return bc;
    }

    /**
     * Grows the bitset to support elements up to the given capacity.
     *
     * @param newCapacity the new capacity
     */
    private void grow(final int newCapacity) {
        // Doubles from the current capacity (or 1) until it reaches newCapacity, then rounds up to
        // whole words: capacity 64 adding 200 gives 256 and four words.
        int newLength = this.capacity != 0 ? this.capacity : 1;
        while (newLength < newCapacity)
            newLength <<= 1;
        int n = 1 + ((newLength - 1) >> 6);
        this.capacity = n << 6;
        // copyOf zero-fills the added words, so grown values start absent.
        this.words = Arrays.copyOf(this.words, n);
    }

    @Override
    public final IntIterator cursor() {
        return new IntBitSetIterator(this);
    }

    @Override
    public final Iterator iterator() {
        return this.cursor();
    }

}
