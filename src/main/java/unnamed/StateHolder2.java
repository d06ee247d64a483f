/*
 * Mutable holder for one SessionState reference, which is null until set.
 */
package unnamed;

public final class StateHolder2 {
    public SessionState state;
}
