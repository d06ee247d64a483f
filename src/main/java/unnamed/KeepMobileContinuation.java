/*
 * Holds the state of saveBunkerConfigWithRetry between suspensions: the callback, the KeepMobile
 * instance, the retry state and a label. invokeSuspend stores the resume result, sets the label's
 * sign bit and calls the owner again with null arguments, leaving this object to supply the state.
 */
package unnamed;

import io.privkey.keep.uniffi.KeepMobile;

public final class KeepMobileContinuation extends ContinuationBase {
    public final BunkerConfigSaver owner;
    public Object result;
    public ResultCallback callback;
    public KeepMobile mobile;
    public RetryState retryState;
    public int label;

    public KeepMobileContinuation(final BunkerConfigSaver owner, final ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the top bit, so label 1 becomes 0x80000001 and the low bits keep the resume
        // point.
        label = label | Integer.MIN_VALUE;

        return owner.saveBunkerConfigWithRetry(null, null, this);
    }
}
