/*
 * Holds three constants, ALLOWED, BLOCKED and TIMED_OUT, which getEntries() exposes in declaration
 * order.
 */
package io.privkey.keep.uniffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Nip55VelocityCheck {
    ALLOWED,
    BLOCKED,
    TIMED_OUT;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Made once from values() when the enum initializes; each getEntries() call returns this one
     * list.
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
