/*
 * Runs one of three actions, chosen by mode, inside a single-argument suspend lambda. Mode 0
 * creates an account from a mnemonic and mode 1 imports a share. Mode 2 checks the signing rate
 * limiter and passes the decision to the content provider. The shared fields mean different things
 * in each mode. invoke builds a fresh copy bound to the given completion and runs its body at
 * once. None of the bodies suspend, so each returns its value directly.
 */
package unnamed;

import android.os.SystemClock;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.nip55.Nip55ContentProvider;
import io.privkey.keep.uniffi.AutoSignDecision;
import io.privkey.keep.uniffi.SigningRateLimiter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class KeepActionContinuation extends SuspendLambda implements Function1<Object, Object> {
    /**
     * Set by the constructor that was used: 0, 1 or 2.
     */
    public final byte mode;
    public final Object target;
    public final Object payload;
    public final String key;
    public final Object extra;

    public KeepActionContinuation(final KeepShareManager manager, final byte[] mnemonic, final String name, final String passphrase, final Continuation completion) {
        super(1, completion);

        mode = 0;
        target = manager;
        payload = mnemonic;
        key = name;
        extra = passphrase;
    }

    /**
     * The share JSON is stored in extra and the passphrase in payload, the reverse of mode 0's
     * layout; invoke and invokeSuspend read the fields back in this same arrangement.
     */
    public KeepActionContinuation(final KeepShareManager manager, final String name, final String shareJson, final String passphrase, final Continuation completion) {
        super(1, completion);

        mode = 1;

        target = manager;
        key = name;
        extra = shareJson;
        payload = passphrase;
    }

    /**
     * Here key is the event id, payload the provider and extra the app.
     */
    public KeepActionContinuation(final SigningRateLimiter limiter, final String eventId, final Nip55ContentProvider provider, final KeepMobileApp app, final Continuation completion) {
        super(1, completion);

        mode = 2;

        target = limiter;
        key = eventId;
        payload = provider;
        extra = app;
    }

    @Override
    public Object invoke(final Object completion) {
        // Each case passes the fields back in the matching constructor's order, so the copy
        // carries the same arguments; default covers mode 2.
        return switch (mode) {
            case 0 -> new KeepActionContinuation((KeepShareManager) target, (byte[]) payload, key, (String) extra, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
            case 1 -> new KeepActionContinuation((KeepShareManager) target, key, (String) extra, (String) payload, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
            default -> new KeepActionContinuation((SigningRateLimiter) target, key, (Nip55ContentProvider) payload, (KeepMobileApp) extra, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public Object invokeSuspend(final Object result) {
        final byte state;
        final Object value;
        CoroutineSingletons suspended;
        AutoSignDecision decision;
        final String name;

        state = mode;

        name = key;
        value = payload;

        switch (state) {
            case 0:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the result this lambda is resumed with is a failure, before any work
                // is done.
                ResultKt.throwOnFailure(result);

                return ((KeepShareManager) target).keepMobile.createAccountFromMnemonic((byte[]) value, name, (String) extra);
            case 1:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);

                // Called as importShare(name, shareJson, passphrase).
                return ((KeepShareManager) target).keepMobile.importShare(name, (String) extra, (String) value);
            default:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);

                try {
                    // The limiter gets both the monotonic elapsed-realtime clock and the
                    // wall-clock time.
                    decision = ((SigningRateLimiter) target).checkAndRecord_ZFynlJw(name, SystemClock.elapsedRealtime(), System.currentTimeMillis());
                    ((Nip55ContentProvider) value).handleAutoSignDecision((KeepMobileApp) extra, name, decision);
                } catch (final Exception ignore) {
                    // An Exception from either call gives null, so a decision that was recorded is
                    // also dropped when handleAutoSignDecision throws.
                    decision = null;
                }

                return decision;
        }
    }
}
