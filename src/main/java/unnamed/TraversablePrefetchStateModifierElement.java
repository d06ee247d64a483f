/*
 * Modifier element holding one prefetchState: g builds a new w84 node carrying it, h copies it
 * into an existing node, and equals, hashCode and toString depend only on that field.
 */
package unnamed;

import java.lang.invoke.VarHandle;

final class TraversablePrefetchStateModifierElement extends bj2 {
  public u32 prefetchState;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof TraversablePrefetchStateModifierElement)) {
      return false;
    } else {
      TraversablePrefetchStateModifierElement element = (TraversablePrefetchStateModifierElement) other;
      // Two elements compare equal when lw1.x accepts their prefetchState values.
      if (!lw1.x(this.prefetchState, element.prefetchState)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final vi2 g() {
    u32 prefetchState = this.prefetchState;
    w84 node = new w84();
    node.h0 = prefetchState;
    // The fence orders the write to h0 before the node is returned.
    VarHandle.storeStoreFence();
    return node;
  }

  @Override
  public final int hashCode() {
    return this.prefetchState.hashCode();
  }

  @Override
  public final String toString() {
    return "TraversablePrefetchStateModifierElement(prefetchState=" + this.prefetchState + ")";
  }

  @Override
  public final void h(vi2 node) {
    ((w84) node).h0 = this.prefetchState;
  }

  public TraversablePrefetchStateModifierElement() {}
}
