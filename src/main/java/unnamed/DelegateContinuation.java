/*
 * Continuation that runs a two-argument suspend block once and returns its result when resumed.
 */
package unnamed;

public final class DelegateContinuation extends ContinuationBase {
    public byte label;
    public final SuspendFunction2 block;
    public final Continuation next;

    public DelegateContinuation(Continuation continuation, CoroutineContext coroutineContext, SuspendFunction2 suspendFunction2, Continuation continuation2) {
        super(continuation, coroutineContext);
        this.block = suspendFunction2;
        this.next = continuation2;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        // label runs 0, then 1, then 2. On the first call it is 0 and the block is invoked; a
        // resume after suspension sees 1 and returns the value. Any later resume reports a
        // completed coroutine.
        byte b = this.label;
        if (b != 0) {
            if (b == 1) {
                this.label = (byte) 2;
                AppHelpers.throwIfFailed(obj);
                return obj;
            }
            CoroutineLog.fail("This coroutine had already completed");
            return null;
        }
        this.label = (byte) 1;
        AppHelpers.throwIfFailed(obj);
        SuspendFunction2 suspendFunction2 = this.block;
        suspendFunction2.getClass();
        // Checks that the block takes two arguments before calling it, so a block of the wrong
        // arity is rejected here, not mid-call.
        LambdaHelpers.checkArity(2, suspendFunction2);
        // Passes this object as the continuation, so a suspending block resumes into the label 1
        // path.
        return suspendFunction2.invoke(this.next, this);
    }
}
