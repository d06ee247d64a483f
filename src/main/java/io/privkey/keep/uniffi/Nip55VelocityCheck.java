package io.privkey.keep.uniffi;

import unnamed.ComposeHelpers3;
import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;

/**
 * getEntries keeps declaration order. Reordering these results changes what callers iterating
 * entries see.
 */
public enum Nip55VelocityCheck {
    ALLOWED,
    BLOCKED,
    TIMED_OUT;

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
