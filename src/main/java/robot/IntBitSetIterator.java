package robot;

/**
 * An iterator over values present in an IntBitSet.
 */
final class IntBitSetIterator implements IntIterator {

    private IntBitSet owner;
    private int wordIndex;
    private long currentWord;
    private int nextValue;
    private int lastValue;

    IntBitSetIterator(IntBitSet o) {
        this.owner = o;
        this.wordIndex = 0;
        this.currentWord = 0L;
        this.advance();
    }

    private void advance() {
        // Skips zero words; wordIndex ends one past the word just loaded.
        while (this.currentWord == 0L && this.wordIndex < this.owner.words.length)
            this.currentWord = this.owner.words[this.wordIndex++];
        // now we either exhausted all words
        // or a word is set and we can start scanning it
        if (this.currentWord != 0L) {
            int b = Long.numberOfTrailingZeros(this.currentWord);
            // Hence wordIndex - 1: bit 3 of word 2 yields 131. Clearing that bit moves the scan
            // on; -1 marks the end.
            this.nextValue = ((this.wordIndex - 1) << 6) + b;
            this.currentWord &= ~(1L << b);
        } else
            this.nextValue = -1;
    }

    @Override
    public final int nextInt() {
        int i = this.nextValue;
        this.lastValue = i;
        this.advance();
        return i;
    }

    @Override
    public final boolean hasNext() {
        return this.nextValue != -1;
    }

    @Override
    public final void remove() {
        this.owner.remove(this.lastValue);
    }
}
