/*
 * Holds two constants, MANUAL and AUTO, which getEntries() returns in declaration order.
 */
package io.privkey.keep.uniffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PolicyMode {
    MANUAL,
    AUTO;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Created once from values(); getEntries() returns this same list on every call.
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
