package io.privkey.keep.uniffi;

import unnamed.ComposeHelpers3;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

/**
 * getEntries returns these gate values in declaration order. Adding or moving a constant shifts
 * that order.
 */
public enum Nip55RelayAuthGate {
    WHITELISTED,
    AUTO_REJECT,
    DEFER;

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
