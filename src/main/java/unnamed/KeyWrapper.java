/*
 * Exposes a key function as both an event callback and a key provider. Two wrappers are equal when
 * the other object implements both interfaces and its key equals this delegate, and the hash code
 * follows the delegate's.
 */
package unnamed;

public final class KeyWrapper implements EventCallback, KeyProvider {
    public KeyFunction delegate;

    @Override
    public final KeyValue getKey() {
        return this.delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof EventCallback) {
            return (obj instanceof KeyProvider) && this.delegate.equals(((KeyProvider) obj).getKey());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
