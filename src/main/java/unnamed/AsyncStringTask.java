/*
 * Coroutine body taking two arguments that runs one of four short jobs on a captured string,
 * chosen by the variant byte. create copies the string and variant into a new instance bound to
 * the given continuation. invoke runs that copy's invokeSuspend with Unit and returns its result.
 * Variant 0 reports whether HostAddressUtils.classifyHost rates the host as anything but
 * REACHABLE, variant 1 returns Keep_mobileKt.generateAnimatedFrames_Qn1smSk of the string with
 * 600, and variants 2 and 3 return the classification itself. Every branch returns directly
 * without suspending.
 */
package unnamed;

import io.privkey.keep.uniffi.Keep_mobileKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class AsyncStringTask extends SuspendLambda implements SuspendFunction2 {
    public final String $url;
    public final byte variant;

    public AsyncStringTask(String str, Continuation continuation, byte b) {
        super(2, continuation);
        this.variant = b;
        this.$url = str;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((AsyncStringTask) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p1, Continuation continuation) {
        // Any byte other than 0, 1 or 2 falls to the default and yields a copy with variant 3.
        switch (this.variant) {
            case 0:
                return new AsyncStringTask(this.$url, continuation, (byte) 0);
            case 1:
                return new AsyncStringTask(this.$url, continuation, (byte) 1);
            case 2:
                return new AsyncStringTask(this.$url, continuation, (byte) 2);
            default:
                return new AsyncStringTask(this.$url, continuation, (byte) 3);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value carries a failure, before any work is done.
                ResultKt.throwOnFailure(obj);
                // Example: a REACHABLE result gives false, and any other classification gives
                // true.
                return Boolean.valueOf(HostAddressUtils.classifyHost(this.$url) != HostReachability.REACHABLE);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Keep_mobileKt.generateAnimatedFrames_Qn1smSk(this.$url, 600);
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return HostAddressUtils.classifyHost(this.$url);
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return HostAddressUtils.classifyHost(this.$url);
        }
    }
}
