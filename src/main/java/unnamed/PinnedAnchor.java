/*
 * A value type wrapping one Anchor. Equality, hash and string form all come from that anchor, so
 * instances with equal anchors are interchangeable. The anchor must be non-null before hashCode or
 * toString is called.
 */
package unnamed;

public final class PinnedAnchor implements AnchorMode {
   @Override
   public final boolean equals(Object other) {
      return this == other
            || other instanceof PinnedAnchor that && this.anchor.equals(that.anchor);
   }

   @Override
   public final int hashCode() {
      return this.anchor.hashCode();
   }

   @Override
   public final String toString() {
      return "Pinned(anchor=" + this.anchor + ")";
   }

   public Anchor anchor;
}
