/*
 * Sorts Pair entries by their first element, a Color: gray first, then white, then every other
 * color, and by ascending red component within a rank.
 */
package robot;

import java.awt.Color;
import java.util.Comparator;
import java.util.Objects;

final class ColorOrder implements Comparator{
    private SegmentTargeter owner;

    ColorOrder(SegmentTargeter owner) {
        this.owner = owner;
    }

    /*
     * 0 for gray, 1 for white, 2 for other.
     */
    private static int colorRank(Color color) {
        if (Objects.equals(color, Color.GRAY)) {
            return 0;
        }
        if (Objects.equals(color, Color.WHITE)) {
            return 1;
        }
        return 2;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        Pair p1 = (Pair) o1;
        Pair p2 = (Pair) o2;
        // A null color ranks as other and throws a NullPointerException only when the tie-break
        // reads its red component.
        int r1 = colorRank((Color) p1.first());
        int r2 = colorRank((Color) p2.first());
        if (r1 != r2) {
            return Integer.compare(r1, r2);
        }
        // same rank: ascending by red component
        return Integer.compare(((Color) p1.first()).getRed(), ((Color) p2.first()).getRed());
    }
}
