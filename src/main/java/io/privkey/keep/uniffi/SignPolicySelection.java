package io.privkey.keep.uniffi;

import unnamed.j71;
import unnamed.q94;
import unnamed.uv0;

/**
 * Selectable sign policies. Declaration order fixes ordinals and the order of the entries list.
 */
public enum SignPolicySelection {
    MANUAL,
    BASIC,
    AUTO;
    public static final Companion Companion = new Companion(null);
    private static final j71 $ENTRIES = q94.K(values());

    public static j71 getEntries() {
        return $ENTRIES;
    }

    public static final class Companion {
        public Companion(uv0 marker) {
            this();
        }

        private Companion() {
        }
    }
}
