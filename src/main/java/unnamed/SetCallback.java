/*
 * A callback that receives a LinkedHashSet of items, which iterates in insertion order.
 */
package unnamed;

import java.util.LinkedHashSet;

public interface SetCallback {
    void accept(LinkedHashSet items);
}
