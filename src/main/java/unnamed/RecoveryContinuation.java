/*
 * Frame for the suspended RecoveryTasks.recover call. Its fields hold values across suspension,
 * while label and result record the resume state. invokeSuspend stores the resumed value, flags
 * label and re-enters recover.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RecoveryContinuation extends ContinuationBase {
    public long firstTimestamp;
    public long secondTimestamp;
    public ConcurrentHashMap pending;
    public String name;
    public Set keys;
    public AnimatableState firstState;
    public AnimatableState secondState;
    public TypedArrayWrapper wrapper;
    public ResumeCoroutine resume;
    public BunkerRestartJob restart;
    public KeepMobileTask task;
    public SignerCoroutine signer;
    public Object value;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with nulls for all eight leading arguments and this frame as the continuation.
        return RecoveryTasks.recover(null, null, null, null, null, null, null, null, this);
    }

    public RecoveryContinuation(Continuation continuation) {
        super(continuation);
    }
}
