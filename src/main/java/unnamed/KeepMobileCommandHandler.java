/*
 * Runs single KeepMobile calls as a two-argument suspend lambda chosen by mode. Mode 0 reads the
 * bunker config and mode 1 reads the pending DKG share. Modes 2 and 3 turn the kill switch off,
 * mode 4 turns it on and reports a SaveStatus, mode 5 approves a wallet descriptor contribution
 * and any other mode cancels one. invoke passes its first argument to create and runs the new
 * handler's body at once. Modes 0 to 4 turn thrown errors into Result failures, while modes 5 and
 * 6 let them propagate.
 */
package unnamed;

import io.privkey.keep.uniffi.KeepMobile;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class KeepMobileCommandHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte mode;
    public final KeepMobile mobile;
    /**
     * Set by create; only modes 5 and 6 read it, as the String id.
     */
    public Object argument;

    public KeepMobileCommandHandler(final KeepMobile keepMobile, final Continuation completion, final byte selector) {
        super(2, completion);

        mode = selector;

        mobile = keepMobile;
    }

    @Override
    public Object invoke(final Object param1, final Object param2) {
        return switch (mode) {
            // Modes 0 to 4 expect a CoroutineScope first; create stores it as argument, but these
            // modes never read it.
            case 0 -> ((KeepMobileCommandHandler) create((CoroutineScope) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
            case 1 -> ((KeepMobileCommandHandler) create((CoroutineScope) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
            case 2 -> ((KeepMobileCommandHandler) create((CoroutineScope) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
            case 3 -> ((KeepMobileCommandHandler) create((CoroutineScope) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
            case 4 -> ((KeepMobileCommandHandler) create((CoroutineScope) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
            // Modes 5 and 6 take a String and always yield Unit.
            case 5 -> {
                ((KeepMobileCommandHandler) create((String) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
            default -> {
                ((KeepMobileCommandHandler) create((String) param1, (Continuation) param2)).invokeSuspend(Unit.INSTANCE);
                yield Unit.INSTANCE;
            }
        };
    }

    @Override
    public Continuation create(final Object value, final Continuation completion) {
        final KeepMobileCommandHandler handler;

        // Modes 0 to 5 are copied as they are and anything else becomes 6, so mode 9 gives 6,
        // which still runs the default branch.
        handler = new KeepMobileCommandHandler(mobile, completion, switch (mode) {
            case 0, 1, 2, 3, 4, 5 -> mode;
            default -> (byte) 6;
        });
        handler.argument = value;

        return handler;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        final byte state;
        Object value;
        KeepMobile keepMobile;
        CoroutineSingletons suspended;
        Object serializable;
        Object boolean2;
        Object boolean3;
        Object boolean4;
        Object killSwitch;
        SaveStatus status;
        Object unit;

        state = mode;

        unit = Unit.INSTANCE;

        keepMobile = mobile;
        value = argument;

        switch (state) {
            case 0:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);

                try {
                    serializable = keepMobile.getBunkerConfig();
                } catch (final Throwable t) {
                    // A thrown error is wrapped as a Result failure, so Hex.of gets either the
                    // config or the failure object.
                    serializable = ResultKt.createFailure(t);
                }

                return Hex.of(serializable);
            case 1:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);

                try {
                    boolean2 = keepMobile.pendingDkgShare();
                } catch (final Throwable t) {
                    boolean2 = ResultKt.createFailure(t);
                }

                return Hex.of(boolean2);
            case 2:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);

                try {
                    // Returns true when the call did not throw; true ^ isFailure is the same as
                    // !isFailure.
                    keepMobile.setKillSwitch(false);
                    value = unit;
                } catch (final Throwable t) {
                    value = ResultKt.createFailure(t);
                }

                return true ^ (value instanceof Result.Failure);
            case 3:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);

                try {
                    // Identical to mode 2.
                    keepMobile.setKillSwitch(false);
                    boolean3 = unit;
                } catch (final Throwable t) {
                    boolean3 = ResultKt.createFailure(t);
                }

                return true ^ (boolean3 instanceof Result.Failure);
            case 4:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);

                try {
                    keepMobile.setKillSwitch(true);
                    boolean4 = unit;
                } catch (final Throwable t) {
                    boolean4 = ResultKt.createFailure(t);
                }

                // A successful write gives SAVED; a failed write falls back to reading the switch
                // back.
                if (true ^ (boolean4 instanceof Result.Failure)) {
                    status = SaveStatus.SAVED;
                } else {
                    // After a failed write, a read of false gives FAILED, while a read of true or
                    // a failed read gives UNSAVED.
                    try {
                        killSwitch = keepMobile.getKillSwitch();
                    } catch (final Throwable t) {
                        killSwitch = ResultKt.createFailure(t);
                    }

                    // An unreadable kill switch counts as still enabled
                    status = ((Boolean) (killSwitch instanceof Result.Failure ? Boolean.TRUE : killSwitch))
                            .booleanValue() ? SaveStatus.UNSAVED : SaveStatus.FAILED;
                }

                return status;
            case 5:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);

                // Not wrapped: an exception here reaches the caller.
                keepMobile.walletDescriptorApproveContribution((String) value);

                return unit;
            default:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

                ResultKt.throwOnFailure(result);

                // Falls through to the shared Unit return.
                keepMobile.walletDescriptorCancel((String) value);
        }

        return unit;
    }
}
