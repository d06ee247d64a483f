/*
 * Produces ranges lazily. hasNext and next call computeNext only when no range is waiting, and
 * next hands out the waiting range and marks the following one as not yet computed.
 */
package unnamed;

import java.util.Iterator;

/**
 * Yields the index ranges between successive matches found in the input text,
 * ending with the range that runs to the end of the text.
 */
public final class RegexRangeIterator implements Iterator, Marker {
   public int start;
   public int nextSearchIndex;
   public IntRange pendingRange;
   public int matchCount;
   public CharSequenceIterable input;
   /**
    * -1 means the next range is not computed yet, 1 means pendingRange is ready, and 0 means
    * iteration is over.
    */
   public int state;

   public final void computeNext() {
      CharSequenceIterable sequence = this.input;
      String text = sequence.text;
      int searchIndex = this.nextSearchIndex;
      // A negative search index shows that the final range was already produced.
      if (searchIndex < 0) {
         this.state = 0;
         this.pendingRange = null;
         return;
      }

      int limit = sequence.limit;
      // With a limit of 2, the second call brings matchCount to 2 and emits the rest of the text,
      // so at most 2 ranges come out. A search index past the end arises after an empty match at
      // the last position, which sets it to length plus one.
      if (limit > 0 && ++this.matchCount >= limit || searchIndex > text.length()) {
         this.pendingRange = new IntRange(this.start, text.length() - 1, 1);
         this.nextSearchIndex = -1;
      } else {
         Pair match = (Pair) sequence.nextMatch.invoke(text, this.nextSearchIndex);
         if (match == null) {
            this.pendingRange = new IntRange(this.start, text.length() - 1, 1);
            this.nextSearchIndex = -1;
         } else {
            int matchIndex = ((Number) match.first).intValue();
            int matchLength = ((Number) match.second).intValue();
            // For "a,b" with a one-character match at 1, the range is built from start 0 and match
            // index 1; start then becomes 2 and the next search begins at 2.
            this.pendingRange = Ranges.rangeOf(this.start, matchIndex);
            // Step past empty matches so the search always advances.
            this.nextSearchIndex = (this.start = matchIndex + matchLength) + (matchLength == 0 ? 1 : 0);
         }
      }

      this.state = 1;
   }

   @Override
   public final boolean hasNext() {
      if (this.state == -1) {
         this.computeNext();
      }

      int current = this.state;
      boolean available;
      if (current == 1) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   @Override
   public final Object next() {
      if (this.state == -1) {
         this.computeNext();
      }

      if (this.state != 0) {
         IntRange pending = this.pendingRange;
         this.pendingRange = null;
         this.state = -1;
         return pending;
      } else {
         IllegalStateReporter.noSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
