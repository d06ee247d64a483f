/*
 * Iterable that delegates iteration to source, which must be set before iterator is called.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceWrapper implements Iterable, MappedMarker {
   public CharSequenceIterable source;

   @Override
   public final Iterator iterator() {
      return this.source.iterator();
   }
}
