/*
 * Callback that starts a setup flow for the mismatch described by PinMismatchInfo. When invoked,
 * it reads a title, a body that embeds the mismatched hostname, and a cancel label from app
 * resources. It then wraps the request collaborators in a new SignerRequestHandler and passes that
 * handler, the stored UI states and the prompt to AppScreenKt.launchSetup. Every collaborator is
 * captured once at construction in a final field, and invoke only reads them before returning
 * Unit.
 */
package unnamed;

import android.content.Context;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.uniffi.KeepMobile;

public final class PinSetupAction implements CipherProvider2 {
    /**
     * Passed unchanged to launchSetup as its first argument.
     */
    public final boolean biometricEnabled;
    public final MutableState busyState;
    public final Context context;
    public final MutableState errorState;
    public final SuspendFunction2 gateway;
    public final MutableState lockedState;
    public final KeepMobile keepMobile;
    public final PinMismatchInfo mismatchInfo;
    public final MutableState pinEntryState;
    public final CipherProvider2 pinHandler;
    public final MutableState confirmState;
    public final MutableState remainingState;
    public final MutableState showDialogState;
    public final CipherAction prompt;
    public final MutableState statusState;
    public final CoroutineScope scope;
    public final CipherProvider2 completionHandler;

    /**
     * Only stores references and checks none of them for null, so a null argument surfaces only
     * when invoke uses it.
     */
    public PinSetupAction(Context context, PinMismatchInfo mismatchInfo, SuspendFunction2 gateway, CipherProvider2 pinHandler, KeepMobile keepMobile, MutableState statusState, CipherProvider2 completionHandler, MutableState busyState, boolean biometricEnabled, CoroutineScope scope, CipherAction prompt, MutableState pinEntryState, MutableState confirmState, MutableState errorState, MutableState lockedState, MutableState remainingState, MutableState showDialogState) {
        this.context = context;
        this.mismatchInfo = mismatchInfo;
        this.gateway = gateway;
        this.pinHandler = pinHandler;
        this.keepMobile = keepMobile;
        this.statusState = statusState;
        this.completionHandler = completionHandler;
        this.busyState = busyState;
        this.biometricEnabled = biometricEnabled;
        this.scope = scope;
        this.prompt = prompt;
        this.pinEntryState = pinEntryState;
        this.confirmState = confirmState;
        this.errorState = errorState;
        this.lockedState = lockedState;
        this.remainingState = remainingState;
        this.showDialogState = showDialogState;
    }

    @Override // unnamed.CipherProvider2
    public final Object invoke() {
        // The context is cast to KeepMobileApp, so any other Context type makes invoke throw
        // ClassCastException.
        String title = ((KeepMobileApp) this.context).getString(2131690597);
        PinMismatchInfo pinMismatchInfo = this.mismatchInfo;
        // The hostname fills the format argument of the body string.
        String body = ((KeepMobileApp) this.context).getString(2131690522, pinMismatchInfo.hostname);
        String cancelLabel = ((KeepMobileApp) this.context).getString(2131690521);
        // A new handler is built on every invoke, so repeated invocations do not share handler
        // objects.
        SignerRequestHandler signerRequestHandler = new SignerRequestHandler(pinMismatchInfo, this.gateway, this.pinHandler, this.context, this.keepMobile, this.statusState, this.completionHandler, this.busyState, null);
        AppScreenKt.launchSetup(this.biometricEnabled, this.scope, this.prompt, this.pinEntryState, this.confirmState, this.errorState, this.lockedState, this.remainingState, this.showDialogState, title, body, cancelLabel, signerRequestHandler);
        return Unit.INSTANCE;
    }
}
