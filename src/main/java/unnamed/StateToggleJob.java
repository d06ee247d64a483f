/*
 * Suspend body taking one argument that performs one of four actions on a shared FlowState2,
 * chosen by the variant byte. Variant 0 clears enabled, 1 calls start, 2 calls apply with the
 * current enabled value, and any other byte calls stop. invoke builds a copy with the same target
 * and variant, bound to the passed continuation. It runs that copy at once, discards the copy's
 * result and returns Unit. No action suspends.
 */
package unnamed;

public final class StateToggleJob extends SuspendLambda2 implements ResultCallback {
    public final FlowState2 target;
    public final byte variant;

    public StateToggleJob(FlowState2 flowState2, Continuation continuation, byte b) {
        super(1, continuation);
        this.variant = b;
        this.target = flowState2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0:
                new StateToggleJob(this.target, (Continuation) p0, (byte) 0).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                new StateToggleJob(this.target, (Continuation) p0, (byte) 1).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                new StateToggleJob(this.target, (Continuation) p0, (byte) 2).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                new StateToggleJob(this.target, (Continuation) p0, (byte) 3).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume value before the target is touched.
                AppHelpers.throwIfFailed(obj);
                this.target.enabled = false;
                return obj2;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                this.target.start();
                return obj2;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                // enabled is read at call time, so apply sees any clear made earlier by variant 0.
                this.target.apply(this.target.enabled);
                return obj2;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                this.target.stop();
                return obj2;
        }
    }
}
