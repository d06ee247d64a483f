package unnamed;

import io.privkey.keep.uniffi.BunkerApprovalRequest;
import io.privkey.keep.uniffi.BunkerApprovalResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A bunker request waiting for the user: the request, whether it is a connect, and the callback
 * that hands the decision to the waiting thread.
 */
public final class PendingApproval {
    public BunkerApprovalRequest request;
    public boolean isConnect;
    public Function1<BunkerApprovalResult, Unit> callback;
}
