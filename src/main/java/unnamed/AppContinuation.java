/*
 * Holds the suspended state of KeepMobileApp.stopAllServices. When resumed, it stores the
 * delivered result, sets the sign bit of labelState and calls stopAllServices again, passing
 * itself as the continuation.
 */
package unnamed;

import io.privkey.keep.KeepMobileApp;

public final class AppContinuation extends Continuation2 {
    public boolean isInitialized;
    public BooleanHolder firstDeferred;
    public BooleanHolder secondDeferred;
    public int labelState;
    public final KeepMobileApp app;
    public Object result;

    public AppContinuation(KeepMobileApp keepMobileApp, Continuation2 continuation) {
        super(continuation);
        this.app = keepMobileApp;
    }

    @Override
    public final Object resumeStep(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the lower bits of labelState unchanged.
        this.labelState |= Integer.MIN_VALUE;
        return this.app.stopAllServices(false, this);
    }
}
