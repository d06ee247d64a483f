package io.privkey.keep.uniffi;

import unnamed.j71;
import unnamed.q94;
import unnamed.uv0;

/**
 * Only two outcomes: approve automatically or fall back to the UI. Declaration order fixes their
 * ordinals.
 */
public enum SignPolicyEvaluation {
    AUTO_APPROVE,
    FALL_TO_UI;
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
