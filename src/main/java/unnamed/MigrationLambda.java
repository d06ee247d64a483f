/*
 * A suspend lambda whose opcode picks one of four one-shot resets on the app. Opcode 0 writes two
 * true markers to the keep_migration_markers preferences. Opcode 1 clears the caller store's
 * preferences and its nonce store, and opcode 2 clears the auto-signing preferences. Any other
 * opcode clears the signing rate limiter. invoke creates a fresh instance with the same app and
 * opcode for the given continuation and runs its body at once.
 */
package unnamed;

import android.content.SharedPreferences;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.uniffi.Nip55NonceStore;
import io.privkey.keep.uniffi.SigningRateLimiter;

public final class MigrationLambda extends SuspendLambda2 implements ResultCallback {
    public final KeepMobileApp app;
    public final byte opcode;

    public MigrationLambda(KeepMobileApp keepMobileApp, Continuation continuation, byte b) {
        super(1, continuation);
        this.opcode = b;
        this.app = keepMobileApp;
    }

    @Override // unnamed.ResultCallback
    public final Object invoke(Object obj) {
        byte b = this.opcode;
        Unit unit = Unit.INSTANCE;
        KeepMobileApp keepMobileApp = this.app;
        Continuation continuation = (Continuation) obj;
        switch (b) {
            case 0:
                // The result of invokeSuspend is discarded, and Unit is returned to the caller.
                new MigrationLambda(keepMobileApp, continuation, (byte) 0).invokeSuspend(unit);
                return unit;
            case 1:
                new MigrationLambda(keepMobileApp, continuation, (byte) 1).invokeSuspend(unit);
                return unit;
            case 2:
                new MigrationLambda(keepMobileApp, continuation, (byte) 2).invokeSuspend(unit);
                return unit;
            default:
                new MigrationLambda(keepMobileApp, continuation, (byte) 3).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.opcode;
        Unit unit = Unit.INSTANCE;
        KeepMobileApp keepMobileApp = this.app;
        switch (b) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result is checked before any state is touched.
                AppHelpers.throwIfFailed(obj);
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = keepMobileApp.getSharedPreferences("keep_migration_markers", 0);
                // getClass() acts as a null check on the returned preferences.
                sharedPreferences.getClass();
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                editorEdit.putBoolean("keep_sign_policy_app_overrides_migrated", true);
                editorEdit.putBoolean("keep_sign_policy_legacy_overrides_adopted", true);
                editorEdit.getClass();
                // The editor is passed to PreferenceUtils.onEdit before commit, so both markers
                // are written in a single synchronous commit, whose boolean outcome is ignored.
                PreferenceUtils.onEdit(sharedPreferences, editorEdit);
                editorEdit.commit();
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                NumberCalc numberCalc = keepMobileApp.nip55CallerStore;
                // Each reset is skipped when its target field on the app is null.
                if (numberCalc != null) {
                    // The preferences are cleared and committed before the nonce store is cleared.
                    PrefsEditor editorEdit2 = (PrefsEditor) ((KeyMapping2) numberCalc.prefs).edit();
                    editorEdit2.clear();
                    editorEdit2.commit();
                    ((Nip55NonceStore) numberCalc.nonceStore).clear();
                }
                return unit;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                AppState2 appState2 = keepMobileApp.nip55AutoSigning;
                if (appState2 != null) {
                    PrefsEditor editorEdit3 = (PrefsEditor) appState2.prefs.edit();
                    editorEdit3.clear();
                    editorEdit3.commit();
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwIfFailed(obj);
                SigningRateLimiter signingRateLimiter = keepMobileApp.signingRateLimiter;
                if (signingRateLimiter != null) {
                    signingRateLimiter.clearAll();
                }
                return unit;
        }
    }
}
