/*
 * Value holder for two py3 surface edges and a list of out configs. It has field-by-field equals,
 * a hashCode built from the same three fields and a readable toString.
 */
package unnamed;

import java.util.ArrayList;

public final class SurfaceInConfig {
  public py3 primarySurfaceEdge;
  public py3 secondarySurfaceEdge;
  public ArrayList outConfigs;

  @Override
  public final boolean equals(Object other) {
    // equals and hashCode dereference all three fields, so each must be non-null before a compare
    // or a hash.
    if (other != this) {
      if (other instanceof SurfaceInConfig) {
        SurfaceInConfig that = (SurfaceInConfig) other;
        if (!primarySurfaceEdge.equals(that.primarySurfaceEdge)
                || !secondarySurfaceEdge.equals(that.secondarySurfaceEdge) || !outConfigs.equals(that.outConfigs)) {
          return false;
        }
        return true;
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Each step XORs a field hash and multiplies by 1000003, so swapping the two edges changes the
    // result.
    return ((primarySurfaceEdge.hashCode() ^ 1000003) *
        1000003 ^ secondarySurfaceEdge.hashCode()) * 1000003 ^ outConfigs.hashCode();
  }

  @Override
  public final String toString() {
    return
        "In{primarySurfaceEdge=" + primarySurfaceEdge + ", secondarySurfaceEdge=" + secondarySurfaceEdge + ", outConfigs=" + outConfigs + "}";
  }
}
