/*
 * Lets a wrapped Source be iterated only once: getAndSet(null) gives it to the first caller even
 * under races, and later calls report an error and get null.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements Source {
   public AtomicReference source;

   @Override
   public final Iterator iterator() {
      Source sequence = (Source)this.source.getAndSet(null);
      if (sequence != null) {
         return sequence.iterator();
      }
      CoroutineLog.reportError("This sequence can be consumed only once.");
      return null;
   }
}
