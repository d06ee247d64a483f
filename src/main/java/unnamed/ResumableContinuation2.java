package unnamed;

public final class ResumableContinuation2 extends ContinuationBase {
    public int label;
    public Object result;

    public ResumableContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets the re-entered function tell a resume from a first call.
        this.label |= Integer.MIN_VALUE;
        Checks.execute(this);
        // Always reports suspension, whatever execute does with this continuation.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
