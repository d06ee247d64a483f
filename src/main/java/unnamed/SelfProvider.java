/*
 * getSelf returns this provider itself; owner is held here but never read.
 */
package unnamed;

public final class SelfProvider implements SelfSupplier {
    public RequestInfo owner;

    @Override
    public final Object getSelf() {
        return this;
    }
}
