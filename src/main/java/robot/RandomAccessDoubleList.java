/*
 * A double list marked RandomAccess that adds no methods.
 */
package robot;

import java.util.RandomAccess;

public interface RandomAccessDoubleList extends DoubleList, RandomAccess {
}
