/*
 * Enumerates thirteen request types, CONNECT through NIP44_V3_DECRYPT; ordinals follow declaration
 * order, so reordering constants changes them.
 */
package io.privkey.keep.uniffi;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SigningRequestType {
    CONNECT,
    GET_PUBLIC_KEY,
    SIGN_EVENT,
    NIP04_ENCRYPT,
    NIP04_DECRYPT,
    NIP44_ENCRYPT,
    NIP44_DECRYPT,
    DISCONNECT,
    KILL_SWITCH,
    EXPORT_NCRYPTSEC,
    EXPORT_SHARE,
    NIP44_V3_ENCRYPT,
    NIP44_V3_DECRYPT;

    /**
     * Built once from values() when the class loads; getEntries returns this same list each time.
     */
    private static final EnumEntries<SigningRequestType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion();

    private SigningRequestType() {
    }

    public static EnumEntries<SigningRequestType> getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        private Companion() {
        }
    }

} // SigningRequestType
