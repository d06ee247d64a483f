/*
 * Packs six small coroutine bodies into one suspend-lambda class, with the $kind byte choosing
 * which runs: recovering a share under a pending name, resetting and recomputing a state, closing
 * a camera device with timing, closing a capture session, stopping repeating requests and aborting
 * captures, and pre-approving an event. invoke takes a continuation, builds a fresh instance with
 * the same kind and arguments, and runs invokeSuspend at once with Unit. Kinds 1 to 4 discard that
 * result and return Unit, while kind 0 and the default branch return what invokeSuspend produced.
 * Every body first passes its incoming value to AppHelpers.throwIfFailed before doing its work.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;
import android.os.SystemClock;
import android.os.Trace;
import android.util.Log;

import io.privkey.keep.uniffi.KeepMobile;

import java.util.Arrays;
import java.util.concurrent.CancellationException;

public final class CameraShutdownTask extends SuspendLambda2 implements ResultCallback {
    /**
     * Picks the body: 0 to 4 have their own branch, and any other value takes the default branch,
     * which invoke rebuilds as kind 5.
     */
    public final byte $kind;
    /**
     * The two captured arguments, whose types depend on $kind, e.g. a KeepShareManager and a name
     * for kind 0, or a CameraDevice and a BooleanHolder for kind 2.
     */
    public final Object first;
    public final Object second;

    public CameraShutdownTask(Object obj, Object obj2, Continuation continuation, byte b) {
        super(1, continuation);
        this.$kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Runs a new instance bound to the continuation passed as obj, not this one, and this
     * instance's fields are only read; the casts throw ClassCastException if first or second do
     * not match the kind.
     */
    @Override // unnamed.ResultCallback
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 0:
                return new CameraShutdownTask((KeepShareManager) this.first, (String) this.second, (Continuation) obj, (byte) 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                CameraShutdownTask cameraShutdownTask = new CameraShutdownTask((State) this.first, this.second, (Continuation) obj, (byte) 1);
                Unit unit = Unit.INSTANCE;
                cameraShutdownTask.invokeSuspend(unit);
                return unit;
            case 2:
                CameraShutdownTask cameraShutdownTask2 = new CameraShutdownTask((CameraDevice) this.first, (BooleanHolder) this.second, (Continuation) obj, (byte) 2);
                Unit unit2 = Unit.INSTANCE;
                cameraShutdownTask2.invokeSuspend(unit2);
                return unit2;
            case 3:
                CameraShutdownTask cameraShutdownTask3 = new CameraShutdownTask((CaptureSessionWrapper) this.first, (SessionHolder) this.second, (Continuation) obj, (byte) 3);
                Unit unit3 = Unit.INSTANCE;
                cameraShutdownTask3.invokeSuspend(unit3);
                return unit3;
            case 4:
                CameraShutdownTask cameraShutdownTask4 = new CameraShutdownTask((CaptureSessionWrapper) this.first, (SessionConfigBuilder) this.second, (Continuation) obj, (byte) 4);
                Unit unit4 = Unit.INSTANCE;
                cameraShutdownTask4.invokeSuspend(unit4);
                return unit4;
            default:
                return new CameraShutdownTask((KeepMobile) this.first, (String) this.second, (Continuation) obj, (byte) 5).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                KeepShareManager keepShareManager = (KeepShareManager) this.first;
                ShareManager cryptoOps = keepShareManager.shareStore;
                String str = (String) this.second;
                // The name is set before recoverDkgShare and cleared in finally, so it stays set
                // only while that call runs, whether the call returns or throws.
                cryptoOps.pendingShareName.set(str);
                try {
                    return keepShareManager.mobile.recoverDkgShare(null);
                } finally {
                    cryptoOps.clearPendingShare();
                }
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                State state = (State) this.first;
                // reset runs before compute, and the computed value goes to both holder.value and
                // stateValue so the two hold the same value.
                state.reset();
                Object compute = state.compute(this.second);
                state.holder.value.setValue(compute);
                state.stateValue.setValue(compute);
                return Unit.INSTANCE;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                CameraDevice cameraDevice = (CameraDevice) this.first;
                // A null device skips the close, trace section and timing log, but the
                // BooleanHolder is still set to true afterwards.
                if (cameraDevice != null) {
                    Log.i("CXCP", "Closing Camera " + cameraDevice.getId());
                    String sectionName = HashUtils.concat("CXCP#CameraDevice-", cameraDevice.getId(), "#close");
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    try {
                        Trace.beginSection(sectionName);
                        try {
                            cameraDevice.close();
                        } catch (NullPointerException e) {
                            Log.w("CXCP", "NPE encountered during CameraDevice.close()", e);
                        }
                    } finally {
                        Trace.endSection();
                        // Runs even if close throws: it ends the trace section and logs the
                        // elapsed time with three decimals and no locale, so a value of 1.5 prints
                        // as 1.500 ms.
                        Object[] objArr = new Object[1];
                        long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
                        Dispatcher3 mr1 = DurationFormat.DEFAULT;
                        objArr[0] = DurationFormat.toMillis(ContextFactory.convert(elapsedRealtimeNanos2 - elapsedRealtimeNanos, TimeScale.NANOSECONDS));
                        HashUtils.logTiming(sectionName, " - ", String.format(null, "%.3f ms", Arrays.copyOf(objArr, 1)), "CXCP");
                    }
                }
                ((BooleanHolder) this.second).value = true;
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                CaptureSessionWrapper captureSessionWrapper = (CaptureSessionWrapper) this.first;
                String concat = captureSessionWrapper + " CameraCaptureSessionWrapper#close";
                SessionHolder sessionHolder = (SessionHolder) this.second;
                try {
                    // endSection in finally keeps beginSection and endSection paired even when
                    // closing the session throws.
                    Trace.beginSection(concat);
                    Log.d("CXCP", "Closing capture session for " + captureSessionWrapper);
                    HashUtils.closeSession(sessionHolder.session);
                    return Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                CaptureSessionWrapper captureSessionWrapper2 = (CaptureSessionWrapper) this.first;
                String stopSection = captureSessionWrapper2 + " stopRepeating";
                SessionConfigBuilder sessionConfigBuilder = (SessionConfigBuilder) this.second;
                try {
                    Trace.beginSection(stopSection);
                    // stopRepeating runs before abortCaptures, each in its own trace section, and
                    // if stopRepeating throws, abortCaptures is never reached.
                    sessionConfigBuilder.stopRepeating();
                } finally {
                    Trace.endSection();
                }
                String abortSection = captureSessionWrapper2 + " abortCaptures";
                try {
                    Trace.beginSection(abortSection);
                    sessionConfigBuilder.abortCaptures();
                } finally {
                    Trace.endSection();
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                try {
                    ((KeepMobile) this.first).preApproveNostrEvent((String) this.second);
                    return ResultWrapper.wrap(Unit.INSTANCE);
                } catch (CancellationException e2) {
                    throw e2;
                } catch (Throwable th4) {
                    return ResultWrapper.wrap(AppHelpers.failureResult(th4));
                }
        }
    }
}
