/*
 * Suspension frame for BunkerControl.verifyAndStop that keeps the context, config and KeepMobile
 * values across suspensions. On resume it stores the incoming value and sets the sign bit of
 * resumeBits. It then calls the owner's verifyAndStop again with this frame and null for the other
 * arguments.
 */
package unnamed;

import android.content.Context;

import io.privkey.keep.uniffi.KeepMobile;

public final class KeepMobileInitContinuation extends ContinuationBase {
    public Context appContext;
    public BooleanHolder config;
    public KeepMobile keepMobile;
    public final BunkerControl owner;
    public Object result;
    public int resumeBits;

    public KeepMobileInitContinuation(BunkerControl bunkerControl, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = bunkerControl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the callee that it is being resumed
        this.resumeBits |= Integer.MIN_VALUE;
        return this.owner.verifyAndStop(null, null, null, this);
    }
}
