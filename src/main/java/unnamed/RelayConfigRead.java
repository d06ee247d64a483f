/*
 * Immutable pair of a relay configuration and a flag saying it could not be read, with value
 * equality over both fields.
 */
package unnamed;

import io.privkey.keep.uniffi.RelayConfigInfo;
import kotlin.jvm.internal.Intrinsics;

public final class RelayConfigRead {
    public final RelayConfigInfo config;
    public final boolean unreadable;

    static {
        // Reading the companion forces the config class to initialize when this class does.
        RelayConfigInfo.Companion companion = RelayConfigInfo.Companion;
    }

    public RelayConfigRead(RelayConfigInfo config, boolean unreadable) {
        // Rejects a null config, which equals and hashCode rely on.
        config.getClass();
        this.config = config;
        this.unreadable = unreadable;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelayConfigRead)) {
            return false;
        }
        RelayConfigRead relayConfigRead = (RelayConfigRead) other;
        return Intrinsics.areEqual(this.config, relayConfigRead.config) && this.unreadable == relayConfigRead.unreadable;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as config hash times 31 plus the flag's hash, matching the fields
        // that equals compares.
        return Boolean.hashCode(this.unreadable) + (this.config.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "RelayConfigRead(config=" + this.config + ", unreadable=" + this.unreadable + ")";
    }
}
