/*
 * Reports enabled exactly when the handler's node is attached; handler must be a NodeWrapper.
 */
package unnamed;

public final class ConfigHolder implements Enableable {
    public static final DatabaseActions DEFAULT_CONFIG = new DatabaseActions((byte) 8);
    public DismissHandler handler;

    @Override
    public final boolean isEnabled() {
        return ((NodeWrapper) this.handler).node.attached;
    }
}
