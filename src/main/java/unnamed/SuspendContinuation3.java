/*
 * Continuation for SuspendOwner.resume that also keeps a saved SuspendState. On resumption it
 * records the result, sets the top bit of label and calls resume again with itself.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation2 {

    public Object result;

    public int label;

    public final SuspendOwner owner;

    public SuspendState state;

    public SuspendContinuation3(SuspendOwner owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
