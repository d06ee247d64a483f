/*
 * Suspend lambda that runs a named integrity check on a clock source, in one of three variants
 * chosen by classId. Variants 0 and 1 return the check's result directly. Any other variant
 * returns a Triple of that result, whether the source is locked, and 5 minus the source's attempt
 * count. invoke builds a fresh copy bound to the given continuation through create and runs it at
 * once, and no branch ever suspends.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StateCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte classId;
    public final String $constraintName;
    public final ClockSource $this_checkIntegrity;

    public StateCheckCoroutine(ClockSource source, String name, Continuation rh, byte classId) {
        super(2, rh);
        this.classId = classId;
        this.$this_checkIntegrity = source;
        this.$constraintName = name;
    }

    @Override
    public final Object invoke(Object obj, Object rh) {
        byte cid = this.classId;
        return switch (cid) {
            // All three cases do the same thing, and create keeps the classId so the new copy runs
            // the matching branch of invokeSuspend.
            case 0 -> ((StateCheckCoroutine) create((CoroutineScope) obj, (Continuation) rh)).invokeSuspend(Unit.INSTANCE);
            case 1 -> ((StateCheckCoroutine) create((CoroutineScope) obj, (Continuation) rh)).invokeSuspend(Unit.INSTANCE);
            default -> ((StateCheckCoroutine) create((CoroutineScope) obj, (Continuation) rh)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Continuation create(Object obj, Continuation rh) {
        return switch (this.classId) {
            // The new instance keeps this one's classId, source and name, and differs only in its
            // completion.
            case 0 -> new StateCheckCoroutine(this.$this_checkIntegrity, this.$constraintName, rh, (byte) 0);
            case 1 -> new StateCheckCoroutine(this.$this_checkIntegrity, this.$constraintName, rh, (byte) 1);
            default -> new StateCheckCoroutine(this.$this_checkIntegrity, this.$constraintName, rh, (byte) 2);
        };
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the incoming value is a failed Result, and the
                // COROUTINE_SUSPENDED local is never returned.
                ResultKt.throwOnFailure(obj);
                return this.$this_checkIntegrity.check(this.$constraintName);
            }
            case 1: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return this.$this_checkIntegrity.check(this.$constraintName);
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // For example, a failed check with 3 attempts recorded gives (false, isLocked(),
                // 2), while a passing check gives (true, false, 0) without calling isLocked or
                // attempts.
                boolean state = this.$this_checkIntegrity.check(this.$constraintName);
                int remaining = 0;
                Boolean locked = !state && this.$this_checkIntegrity.isLocked();
                if (!state) {
                    ClockSource source = this.$this_checkIntegrity;
                    // The attempt count is read while holding the source's monitor, so it is
                    // ordered with other code that synchronizes on the same source.
                    synchronized (source) {
                        remaining = 5 - source.attempts();
                    }
                }
                return new Triple(state, locked, new Integer(remaining));
            }
        }
    }
}
