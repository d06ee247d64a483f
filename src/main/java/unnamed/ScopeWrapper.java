/*
 * LiteMessageBuilder that exposes its inherited instance as the provider and clones itself through
 * cloneBuilder.
 */
package unnamed;

public final class ScopeWrapper extends LiteMessageBuilder implements ProviderOwner {
    public ScopeWrapper(LiteMessage liteMessage) {
        super(liteMessage);
    }

    @Override
    public final LiteMessage getProvider() {
        return this.instance;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}
