/*
 * Value holder that carries a single mutable owner field of type EmptyKey.
 */
package unnamed;

public final class ThemeReferenceHolder implements ValueHolder {
    public EmptyKey owner;
}
