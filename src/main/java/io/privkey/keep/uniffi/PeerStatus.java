/*
 * Holds three constants, ONLINE, OFFLINE and UNKNOWN, which getEntries() returns in declaration
 * order.
 */
package io.privkey.keep.uniffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PeerStatus {
    ONLINE,
    OFFLINE,
    UNKNOWN;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Computed once from values(), so every caller of getEntries() shares this list.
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
