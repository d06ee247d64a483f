package io.privkey.keep.uniffi;

import unnamed.ComposeHelpers3;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

/**
 * getEntries returns statuses in declaration order. Reordering constants changes that order.
 */
public enum PeerStatus {
    ONLINE,
    OFFLINE,
    UNKNOWN;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    private static final EnumEntries entriesImpl = ComposeHelpers3.enumEntries(values());

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static EnumEntries getEntries() {
        return entriesImpl;
    }
}
