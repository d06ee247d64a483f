/*
 * Mutable box for one Source2 reference, null until assigned.
 */
package unnamed;

public final class SourceHolder {
   public Source2 source;
}
