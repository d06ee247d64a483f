/*
 * Pairs a store selector with its store state in two mutable fields.
 */
package unnamed;

public final class ShareStoreHolder {
    public Selector store;
    public StoreState state;
}
