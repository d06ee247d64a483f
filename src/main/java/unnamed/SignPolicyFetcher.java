package unnamed;

import io.privkey.keep.uniffi.SignPolicyStore;

/**
 * The variant byte is copied into every instance that create makes, so a copy runs the same
 * branch. Both branches currently read the global policy.
 */
public final class SignPolicyFetcher extends SuspendLambda2 implements SuspendFunction2 {
    public final byte variant;
    public final SignPolicyStore store;

    public SignPolicyFetcher(SignPolicyStore signPolicyStore, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.store = signPolicyStore;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        SignPolicyStore signPolicyStore = this.store;
        switch (this.variant) {
            case 0:
                return new SignPolicyFetcher(signPolicyStore, continuation, (byte) 0);
            default:
                return new SignPolicyFetcher(signPolicyStore, continuation, (byte) 1);
        }
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // A fresh instance is bound to the given continuation on each call. The scope
                // argument is only cast and then passed where create ignores it.
                return ((SignPolicyFetcher) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SignPolicyFetcher) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // If the coroutine was resumed with a failure, it is rethrown before the store is
                // read.
                AppHelpers.throwIfFailed(obj);
                // There is no suspension point, so this completes in one step with the wrapped
                // global policy.
                return Geometry.wrap(this.store.globalPolicy());
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                return Geometry.wrap(this.store.globalPolicy());
        }
    }
}
