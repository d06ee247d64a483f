/*
 * Holds one shared relay configuration, built by passing the same empty list for all three
 * constructor arguments.
 */
package unnamed;

import io.privkey.keep.uniffi.RelayConfigInfo;

public abstract class RelayDefaults {
    public static final RelayConfigInfo defaultRelayConfig;

    static {
        java.util.List emptyApproverState = java.util.Collections.emptyList();
        defaultRelayConfig = new RelayConfigInfo(emptyApproverState, emptyApproverState, emptyApproverState);
    }
}
