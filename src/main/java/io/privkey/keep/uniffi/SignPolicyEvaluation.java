/*
 * Two outcomes of checking a signing request against policy: approve automatically or pass it to
 * the user interface. getEntries returns them in declaration order.
 */
package io.privkey.keep.uniffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SignPolicyEvaluation {
    AUTO_APPROVE,
    FALL_TO_UI;
    public static final Companion Companion = new Companion(null);
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
