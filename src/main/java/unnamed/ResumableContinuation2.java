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
        // Passes on whatever execute returns: its result, or the suspension marker.
        return Checks.execute(this);
    }
}
