/*
 * Gives int sets set-style equality, meaning the same size and the other set holding every element
 * of this one, and a hash equal to the sum of the elements.
 */
package robot;

public abstract class AbstractIntSet
        extends AbstractIntCollection
        implements IntSet2 {

    @Override
    public boolean equals(Object that) {
        if (that == this)
            return true;
        else if (!(that instanceof IntSet2))
            return false;
        else {
            IntSet2 s = (IntSet2) that;
            // For sets, equal sizes plus one-way containment prove equality.
            if (this.size() != s.size())
                return false;
            else
                return s.containsAll(this);
        }
    }

    @Override
    public int hashCode() {
        int h = 0;
        IntIterator i = this.cursor();
        while (i.hasNext()) {
            // int addition wraps on overflow, which still gives equal sets equal hashes.
            h += i.nextInt();
        }
        return h;
    }
}
