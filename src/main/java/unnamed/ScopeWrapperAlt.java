/*
 * LiteMessageBuilder that returns its inherited instance from getProvider and delegates clone to
 * cloneBuilder.
 */
package unnamed;

public final class ScopeWrapperAlt extends LiteMessageBuilder implements ProviderOwner {
    public ScopeWrapperAlt(LiteMessage liteMessage) {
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
