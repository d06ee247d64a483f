/*
 * Holds three constants, ALLOW, DENY and ASK, which getEntries() exposes in declaration order.
 */
package io.privkey.keep.uniffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Nip55PermissionDecision {
    ALLOW,
    DENY,
    ASK;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Built once from values(), so every getEntries() call returns this same list rather than a
     * fresh array.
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
