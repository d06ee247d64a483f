/*
 * Holds seven constants, from UNREADABLE to MISSING; their declaration order fixes ordinal() and
 * the getEntries() order.
 */
package io.privkey.keep.uniffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PolicyFault {
    UNREADABLE,
    UNVERIFIED,
    NOT_YET_VALID,
    EXPIRED,
    CLOCK_UNTRUSTED,
    SUPERSEDED,
    MISSING;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Built once at class initialization from values(), so getEntries() allocates nothing.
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
