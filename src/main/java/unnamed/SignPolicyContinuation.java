/*
 * Holds the state of applySignPolicy between suspensions: the store, the app state, a value, an
 * index and a label. invokeSuspend stores the resume result, sets the label's sign bit and calls
 * the owner again with null arguments, leaving this object to supply the state.
 */
package unnamed;

import io.privkey.keep.uniffi.SignPolicyStore;

public final class SignPolicyContinuation extends ContinuationBase {
    public final AccountManager owner;
    public Object result;
    public int label;
    public SignPolicyStore store;
    public AppState2 appState;
    public String value;
    public int index;

    public SignPolicyContinuation(final AccountManager owner, final ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the top bit, so label 2 becomes 0x80000002 and the low bits keep the resume
        // point.
        label = label | Integer.MIN_VALUE;

        return owner.applySignPolicy(null, null, null, this);
    }
}
