/*
 * Holds three constants, WHITELISTED, AUTO_REJECT and DEFER, which getEntries() lists in
 * declaration order.
 */
package io.privkey.keep.uniffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Nip55RelayAuthGate {
    WHITELISTED,
    AUTO_REJECT,
    DEFER;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Wrapped once from values(); getEntries() then returns this same object every time instead of
     * copying an array.
     */
    private static final EnumEntries entriesImpl = EnumEntriesKt.enumEntries(values());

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
