package unnamed;

/**
 * A single-use continuation. Its first step calls the owner with the block and this object as
 * continuation, and its second step returns the resumed result. label 0 means not started, 1 means
 * waiting and 2 means done.
 */
public final class SuspendBlock extends RestrictedCoroutine {
    public final Continuation block;
    public final SuspendFunction2 owner;
    public byte label;

    public SuspendBlock(Continuation completion, Continuation block, SuspendFunction2 owner) {
        super(completion);
        this.owner = owner;
        this.block = block;
    }

    @Override
    public final Object runStep(Object result) {
        byte s = label;

        if (s != 0) {
            if (s == 1) {
                label = (byte) 2;
                // A failure passed in on resumption is rethrown instead of being returned.
                AppHelpers.throwIfFailed(result);
                return result;
            }
            // Any step after completion is reported as an illegal state.
            IllegalStateReporter.fail("This coroutine had already completed");
            return null;
        }

        label = (byte) 1;
        AppHelpers.throwIfFailed(result);
        SuspendFunction2 o = owner;
        o.getClass();
        // The owner must accept exactly two arguments before it is called.
        ComposeHelpers3.checkArity(2, o);

        return o.invoke(block, this);
    }
}
