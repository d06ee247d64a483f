/*
 * PendingResult subtype that declares no members of its own.
 */
package unnamed;

public final class EmptyStub extends PendingResult {}
