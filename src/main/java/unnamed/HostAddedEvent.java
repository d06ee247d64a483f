/*
 * Result event carrying the host that was added, with equality and hashing based only on that host
 * value.
 */
package unnamed;

public final class HostAddedEvent implements ActionResult {
    public String host;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HostAddedEvent)) {
            return false;
        }

        HostAddedEvent that = (HostAddedEvent)other;
        // Hosts are compared through the null-safe helper rather than a direct equals call.
        if (!KeepUiKt.equalsNullSafe(this.host, that.host)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.host.hashCode();
    }

    @Override
    public final String toString() {
        return HashUtils.concat("Added(host=", this.host, ")");
    }
}
