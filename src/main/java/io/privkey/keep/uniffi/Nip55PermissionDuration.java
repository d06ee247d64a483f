/*
 * Holds seven constants from JUST_THIS_TIME to FOREVER; their declaration order fixes ordinal()
 * and the order getEntries() returns.
 */
package io.privkey.keep.uniffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Nip55PermissionDuration {
    JUST_THIS_TIME,
    ONE_MINUTE,
    FIVE_MINUTES,
    TEN_MINUTES,
    ONE_HOUR,
    ONE_DAY,
    FOREVER;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Created once at class initialization from values(), so all callers share one list.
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
