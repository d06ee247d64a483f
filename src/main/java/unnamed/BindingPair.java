/*
 * Mutable holder pairing a Lookahead with a ChildJob; both start null.
 */
package unnamed;

public final class BindingPair {
    public Lookahead first;
    public ChildJob second;
}
