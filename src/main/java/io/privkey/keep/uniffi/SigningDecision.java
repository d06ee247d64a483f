/*
 * Two-valued outcome of a signing request, APPROVED or DENIED, with its constants cached as an
 * EnumEntries list built from values() and returned by getEntries.
 */
package io.privkey.keep.uniffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SigningDecision {
    APPROVED,
    DENIED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    public static final SigningDecision.Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }

}
