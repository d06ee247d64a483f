/*
 * Callback that, given a string, loads three localized strings, formatting the second with that
 * string, and starts AppScreenKt.launchSetup with them. Every field must be assigned before
 * invoke, because each one is passed straight into the setup call or into the new
 * KeepWalletCoroutine built around the argument.
 */
package unnamed;

import android.content.Context;

import io.privkey.keep.uniffi.KeepMobile;

public final class SignInDialogAction implements ResultCallback
{
    public ResultCallback callback;
    public CipherProvider2 stateA;
    public KeepMobile keepMobile;
    public MutableState flowA;
    public CipherProvider2 stateB;
    public MutableState flowB;
    public boolean enabled;
    public CoroutineScope config;
    public CipherAction listener;
    public MutableState flowC;
    public MutableState flowD;
    public MutableState flowE;
    public MutableState flowF;
    public MutableState flowG;
    public MutableState flowH;
    public Context context;
    
    @Override
    public final Object invoke(final Object o) {
        final String s = (String)o;
        s.getClass();
        final Context context = this.context;
        // Each loaded string is null-checked before use, so a missing value fails here.
        final String string = context.getString(2131690777);
        string.getClass();
        final String string2 = context.getString(2131690776, new Object[] { s });
        string2.getClass();
        final String string3 = context.getString(2131690779);
        string3.getClass();
        // launchSetup receives the enabled flag, scope, listener, six states and the three
        // strings, while the coroutine gets the argument, callback, both cipher providers,
        // context, the mobile handle and two more states.
        AppScreenKt.launchSetup(this.enabled, this.config, this.listener, this.flowC, this.flowD, this.flowE, this.flowF, this.flowG, this.flowH, string, string2, string3, new KeepWalletCoroutine(s, this.callback, this.stateA, context, this.keepMobile, this.flowA, this.stateB, this.flowB, null));
        return Unit.INSTANCE;
    }
}
