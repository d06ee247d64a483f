/*
 * Adds no members; it is a final subclass of kw1.
 */
package unnamed;

public final class NoOpTransition extends kw1 {}
