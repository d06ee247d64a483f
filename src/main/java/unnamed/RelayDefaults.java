package unnamed;

import io.privkey.keep.uniffi.RelayConfigInfo;

/**
 * Default relay config. All three parts share one empty-state instance.
 */
public abstract class RelayDefaults {
    public static final RelayConfigInfo defaultRelayConfig;

    static {
        EmptyApproverState emptyApproverState = EmptyApproverState.INSTANCE;
        defaultRelayConfig = new RelayConfigInfo(emptyApproverState, emptyApproverState, emptyApproverState);
    }
}
