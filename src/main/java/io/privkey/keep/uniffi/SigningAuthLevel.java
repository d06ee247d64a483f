package io.privkey.keep.uniffi;

import unnamed.j71;
import unnamed.q94;
import unnamed.uv0;

public enum SigningAuthLevel {
    NONE,
    PIN,
    BIOMETRIC,
    EXPLICIT;

    /**
     * Built once from values(), so getEntries() does not copy the array on every call.
     */
    private static final j71 entries = q94.K(values());

    public static j71 getEntries() {
        return entries;
    }

    public static final SigningAuthLevel.Companion Companion = new Companion((uv0) null);
    public static final class Companion {
        private Companion() {
        }

        public Companion(final uv0 marker) {
            this();
        }
    }

}
