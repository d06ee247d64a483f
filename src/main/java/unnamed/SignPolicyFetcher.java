/*
 * Suspend lambda that reads the global sign policy from a SignPolicyStore and wraps it with
 * Hex.of. create copies the store into a new instance for the coroutine run. invoke builds that
 * instance and runs invokeSuspend with Unit, so each call works on a fresh object. Both variants
 * run the same body, and none of them suspends.
 */
package unnamed;

import io.privkey.keep.uniffi.SignPolicyStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SignPolicyFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte variant;
    public final SignPolicyStore store;

    public SignPolicyFetcher(SignPolicyStore signPolicyStore, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.store = signPolicyStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SignPolicyStore signPolicyStore = this.store;
        switch (this.variant) {
            case 0:
                return new SignPolicyFetcher(signPolicyStore, continuation, (byte) 0);
            default:
                return new SignPolicyFetcher(signPolicyStore, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return ((SignPolicyFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SignPolicyFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failure, before the store is read.
                ResultKt.throwOnFailure(obj);
                // Returns straight away instead of the suspended marker; the call into the store
                // is not a suspension point.
                return Hex.of(this.store.globalPolicy());
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Hex.of(this.store.globalPolicy());
        }
    }
}
