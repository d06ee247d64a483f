/*
 * A bj2 node that is equal only to itself and always hashes to 234. Its g builds an hv from this
 * node, and h casts its argument to hv and does nothing else with it.
 */
package unnamed;

public final class SnapshotHolder extends bj2 {
  public hv state;
  public rl0 config;

  @Override
  public final boolean equals(Object other) {
    return other == this;
  }

  @Override
  public final vi2 g() {
    return new hv(this);
  }

  @Override
  public final void h(vi2 snapshotNode) {
    hv snapshot = (hv) snapshotNode;
  }

  @Override
  public final int hashCode() {
    return 234;
  }
}
