package unnamed;

/**
 * An app connected to the signer as the connected-app row shows it: its identifier, how many
 * requests it made, and when it was last used and its permission expires (epoch ms, null if
 * never).
 */
public final class ConnectedApp {
    public final String identifier;
    public final int count;
    public final Long lastUsed;
    public final Long expiry;

    public ConnectedApp(String identifier, int count, Long lastUsed, Long expiry) {
        this.identifier = identifier;
        this.count = count;
        this.lastUsed = lastUsed;
        this.expiry = expiry;
    }
}
