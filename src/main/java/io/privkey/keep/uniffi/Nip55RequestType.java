/*
 * Holds nine constants, from GET_PUBLIC_KEY to DECRYPT_ZAP_EVENT. Declaration order fixes each
 * constant's ordinal() and its position in getEntries().
 */
package io.privkey.keep.uniffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Nip55RequestType {
    GET_PUBLIC_KEY,
    SIGN_EVENT,
    NIP04_ENCRYPT,
    NIP04_DECRYPT,
    NIP44_ENCRYPT,
    NIP44_DECRYPT,
    NIP44_V3_ENCRYPT,
    NIP44_V3_DECRYPT,
    DECRYPT_ZAP_EVENT;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    /**
     * Built once from values(), so getEntries() never allocates a new array.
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
