/*
 * A ConnectionKind implementation that declares no members of its own.
 */
package unnamed;

public final class NoOpConnection implements ConnectionKind {
}
