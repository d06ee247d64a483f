/*
 * Stores the step state, input, result and resume label of a suspended StepRunner.execute call.
 * invokeSuspend records the resumed value and calls execute again on the owning runner with this
 * continuation.
 */
package unnamed;

public final class ResumeContinuation3 extends ContinuationBase {
    public StepState savedState;
    public StepInput savedInput;
    public Object result;
    public int label;
    public final StepRunner owner;

    public ResumeContinuation3(StepRunner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks that the call is being resumed.
        this.label |= 0x80000000;
        return this.owner.execute(null, this);
    }
}
