/*
 * A MessageBuilder tagged with a kind byte that is fixed at construction; both provider lookup and
 * cloning draw on the wrapped message.
 */
package unnamed;

public final class KindedWrapper extends MessageBuilder implements ProviderOwner {
    public final byte kind;

    public KindedWrapper(yk1 yk, byte kind) {
        super(yk);
        this.kind = kind;
    }

    @Override
    public final yk1 getProvider() {
        // Every branch returns message, so the kind byte changes neither this result nor the one
        // from clone.
        switch (kind) {
            case 0: return message;
            case 1: return message;
            case 2: return message;
            case 3: return message;
            case 4: return message;
            default: return message;
        }
    }

    @Override
    public final Object clone() {
        switch (kind) {
            case 0: return copyBuilder();
            case 1: return copyBuilder();
            case 2: return copyBuilder();
            case 3: return copyBuilder();
            case 4: return copyBuilder();
            default: return copyBuilder();
        }
    }
}
