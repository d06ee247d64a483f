/*
 * Animation timing spec that delays a delegate spec by a fixed offset. Every query is shifted by
 * the offset before the delegate sees it, and the reported duration grows by the same amount.
 */
package unnamed;

public final class DelayedTimeline implements TimedSpec {
   public long offset;
   public TimedSpec delegate;

   @Override
   public final boolean isInfinite() {
      return this.delegate.isInfinite();
   }

   @Override
   public final long getDuration(VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
      // The delay is added to the delegate's own duration. A delegate lasting 300 with offset 100
      // reports 400.
      return this.delegate.getDuration(initialValue, targetValue, initialVelocity) + this.offset;
   }

   @Override
   public final boolean equals(Object other) {
      // Equal only to another DelayedTimeline with the same offset and an equal delegate, compared
      // through Checks.areEqual.
      if (!(other instanceof DelayedTimeline)) {
         return false;
      }
      DelayedTimeline timeline = (DelayedTimeline) other;
      return timeline.offset == this.offset && Checks.areEqual(timeline.delegate, this.delegate);
   }

   @Override
   public final int hashCode() {
      // Needs a non-null delegate; this.delegate.hashCode() throws NullPointerException otherwise.
      int result = this.delegate.hashCode() * 31;
      return Long.hashCode(this.offset) + result;
   }

   @Override
   public final VectorValue getVelocityAt(long time, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
      long offset = this.offset;
      // During the delay the velocity stays at its starting value. Once time reaches the offset,
      // the delegate is asked at the shifted time: offset 100 and time 250 query the delegate at
      // 150.
      if (time < offset) {
         return initialVelocity;
      }
      return this.delegate.getVelocityAt(time - offset, initialValue, targetValue, initialVelocity);
   }

   @Override
   public final VectorValue getValueAt(long time, VectorValue initialValue, VectorValue targetValue, VectorValue initialVelocity) {
      long offset = this.offset;
      // Before the offset the value holds at initialValue; at exactly the offset the delegate is
      // queried at time 0.
      if (time < offset) {
         return initialValue;
      }
      return this.delegate.getValueAt(time - offset, initialValue, targetValue, initialVelocity);
   }
}
