/*
 * Suspend lambda that reports whether a float is above zero. invoke builds a fresh instance bound
 * to the float through create and runs it at once. invokeSuspend rethrows a failed result before
 * comparing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ThresholdCheck2 extends SuspendLambda2 implements SuspendFunction2 {
    public float value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float floatValue = ((Number) obj).floatValue();
        Continuation continuation = (Continuation) obj2;
        // Runs the new instance, so the receiver's own value field is never read.
        ThresholdCheck2 thresholdCheck2 = (ThresholdCheck2) create(continuation, Float.valueOf(floatValue));
        return thresholdCheck2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Passes arity 2 to the base; value is set on the next line.
        ThresholdCheck2 thresholdCheck2 = new ThresholdCheck2(2, continuation);
        thresholdCheck2.value = ((Number) obj).floatValue();
        return thresholdCheck2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwIfFailed(obj);
        // The comparison is strict: 0.5 gives true, while 0.0, -0.0 and NaN give false.
        return Boolean.valueOf(this.value > 0.0f);
    }

    public ThresholdCheck2(int i, Continuation continuation) {
        super(i, continuation);
    }
}
