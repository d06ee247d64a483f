/*
 * A final BaseRoute subclass that adds no state or behavior of its own.
 */
package unnamed;

public final class EmptyRouteHolder extends BaseRoute {}
