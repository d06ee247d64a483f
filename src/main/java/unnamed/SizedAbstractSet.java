/*
 * Lets a Countable set extend AbstractSet by answering size() from its abstract count().
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class SizedAbstractSet<T> extends AbstractSet<T> implements Set<T>, Countable {
   public SizedAbstractSet() {
   }

   public SizedAbstractSet(int unused) {
   }

   public abstract int count();

   @Override
   public final int size() {
      return this.count();
   }
}
