/*
 * Declares a random-access list that can copy itself with a given capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SliceableList extends List, RandomAccess {
   SliceableList copyWithCapacity(int capacity);
}
