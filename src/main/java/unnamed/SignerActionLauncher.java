/*
 * A no-argument callback that launches one of two coroutines in scope, chosen by $kind. The
 * constructor stores only $kind, so scope, context, mobile, both strings and busyState stay null
 * until the caller assigns them before invoke.
 */
package unnamed;

import android.content.Context;

import io.privkey.keep.uniffi.KeepMobile;

public final class SignerActionLauncher implements CipherProvider2 {
    public final byte $kind;
    public CoroutineScope scope;
    public Context context;
    public KeepMobile mobile;
    public String firstArg;
    public MutableState busyState;
    public String secondArg;

    public SignerActionLauncher(byte b) {
        this.$kind = b;
    }

    @Override // unnamed.CipherProvider2
    public final Object invoke() {
        switch (this.$kind) {
            // Kind 0 passes all five values, including busyState, to Nip46ConnectCoroutine and
            // leaves busyState unchanged here.
            case 0:
                CoroutineScope coroutineScope = this.scope;
                Context context = this.context;
                KeepMobile keepMobile = this.mobile;
                String str = this.firstArg;
                MutableState mutableState = this.busyState;
                String str2 = this.secondArg;
                Coroutines.launch(coroutineScope, null, null, new Nip46ConnectCoroutine(context, keepMobile, str, mutableState, str2, null), 3);
                break;
            default:
                CoroutineScope coroutineScope2 = this.scope;
                MutableState mutableState2 = this.busyState;
                KeepMobile keepMobile2 = this.mobile;
                Context context2 = this.context;
                String str3 = this.firstArg;
                String str4 = this.secondArg;
                // Any other kind sets busyState to false synchronously, before launching
                // KeepSuspendLambda kind 4, which does not receive busyState.
                mutableState2.setValue(Boolean.FALSE);
                Coroutines.launch(coroutineScope2, null, null, new KeepSuspendLambda(keepMobile2, context2, str3, str4, null, (byte)4), 3);
                break;
        }
        // Both branches return Unit without waiting for the launched coroutine.
        return Unit.INSTANCE;
    }
}
