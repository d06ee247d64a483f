/*
 * Builds the body of a password-setup column: two text fields bound to passwordState and
 * confirmState, a message under them, a submit button and an optional error line. The c method
 * copies every field into locals, draws each piece through the composer, and keeps the field
 * setters and the button's BunkerConnectLambda in composer slots. The message and the button's
 * enabled flag come from the current password, the confirmation, minLength and the validity
 * payload. The click handler is given the remaining fields, validity, passwordState and
 * dialogState.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import androidx.compose.runtime.MutableState;

import io.privkey.keep.uniffi.KeepMobile;

import java.lang.invoke.VarHandle;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;

public final class KeepSettingsScreen implements qj1 {
    public ShareManager navigator;
    public String label;
    public Context context;
    public String keyName;
    public String hint;
    public CipherAction callbacks;
    public ConcurrentHashMap.KeySetView pendingKeys;
    public AtomicBoolean busy;
    public Handler handler;
    public ResultHolder keyStore;
    public MutableState confirmState;
    public DialogState dialogState;
    public KeepMobile keepMobile;
    public bj1 onSubmit;
    public MutableState validity;
    /**
     * Smallest accepted password length, used both to choose the message and to enable the button.
     */
    public int minLength;
    public MutableState passwordState;
    public qs0 scope;
    /**
     * Message used when the password is non-empty but shorter than minLength.
     */
    public String primaryText;
    /**
     * Message used when the length check passes, the confirmation is non-empty and lw1.x rejects
     * the pair.
     */
    public String secondaryText;

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        int i = minLength;
        String str = primaryText;
        String str2 = secondaryText;
        qs0 coroutineScope = scope;
        ShareManager cryptoOps = navigator;
        String str3 = label;
        Context context = this.context;
        String str4 = keyName;
        String str5 = hint;
        CipherAction cipherAction = callbacks;
        bj1 resultCallback = onSubmit;
        ConcurrentHashMap.KeySetView keySetView = pendingKeys;
        AtomicBoolean atomicBoolean = busy;
        Handler handler = this.handler;
        KeepMobile keepMobile = this.keepMobile;
        ResultHolder resultHolder = keyStore;
        MutableState mutableState = passwordState;
        MutableState mutableState2 = confirmState;
        MutableState mutableState3 = validity;
        DialogState dialogState = this.dialogState;
        zk0 columnScope = (zk0) obj;
        ho0 composer = (ho0) obj2;
        int intValue = ((Integer) obj3).intValue();
        boolean changed = (intValue & 17) != 16;
        pk1 composer2 = (pk1) composer;
        // When R returns false the whole body is skipped, and only U is called on the composer.
        if (composer2.R(intValue & 1, changed)) {
            ti2 modifier = ti2.a;
            wi2 padding = hk4.M(modifier, 16.0f);
            yk0 columnPolicy = wk0.a(hk4.c, ea.g0, composer2, 0);
            int compositeKey = Long.hashCode(composer2.T);
            n23 locals = composer2.l();
            wi2 materialized = es.U(composer2, padding);
            ao0.i.getClass();
            composer2.d0();
            // S decides between k(c22.L0) and n0 before the we2.x calls store the column policy,
            // locals, key and modifier.
            if (composer2.S) {
                composer2.k(c22.L0);
            } else {
                composer2.n0();
            }
            we2.x(composer2, ea.v0, columnPolicy);
            we2.x(composer2, ea.u0, locals);
            Integer valueOf = Integer.valueOf(compositeKey);
            we2.x(composer2, ea.w0, valueOf);
            we2.v(composer2);
            we2.x(composer2, ea.t0, materialized);
            String str6 = (String) mutableState.getValue();
            uz2 extraButton = new uz2();
            pb1 fillWidth = yr3.a;
            Object O = composer2.O();
            mr empty = go0.a;
            // A ValueSetter(6) bound to passwordState is built only when O yields the go0.a
            // marker; it is then stored with k0, and later passes reuse it.
            if (O == empty) {
                ValueSetter valueSetter = new ValueSetter((byte) 6);
                O = valueSetter;
                valueSetter.state = mutableState;
                VarHandle.storeStoreFence();
                composer2.k0(O);
            }
            l32.c(str6, (bj1) O, fillWidth, false, false, null, DialogDefaults.g, null, null, null, null, false, extraButton, null, null, true, 0, 0, null, null, composer2, 1573296, 12582912, 8241080);
            String str7 = (String) HashUtils.g(modifier, 8.0f, composer2, mutableState2);
            uz2 extraButton2 = new uz2();
            Object O2 = composer2.O();
            // Same pattern for the confirmation field, using a ValueSetter(7) bound to
            // confirmState.
            if (O2 == empty) {
                ValueSetter valueSetter2 = new ValueSetter((byte) 7);
                O2 = valueSetter2;
                valueSetter2.state = mutableState2;
                VarHandle.storeStoreFence();
                composer2.k0(O2);
            }
            l32.c(str7, (bj1) O2, fillWidth, false, false, null, DialogDefaults.h, null, null, null, null, false, extraButton2, null, null, true, 0, 0, null, null, composer2, 1573296, 12582912, 8241080);
            // A too-short password keeps the first message; otherwise a mismatch shows the second.
            if (((String) mutableState.getValue()).length() <= 0 || ((String) mutableState.getValue()).length() >= i) {
                // With minLength 8, a 3-character password keeps primaryText. An 8-character
                // password with an empty confirmation gives null, and one whose non-empty
                // confirmation lw1.x rejects gives secondaryText. An empty password skips the
                // length check, so it never shows primaryText.
                if (((String) mutableState2.getValue()).length() > 0 && !lw1.x((String) mutableState.getValue(), (String) mutableState2.getValue())) {
                    str = str2;
                } else {
                    str = null;
                }
            }
            // Both branches end with p(false); the null branch calls a0 with its own key instead
            // of drawing text.
            if (str == null) {
                composer2.a0(-2107595815);
                composer2.p(false);
            } else {
                HashUtils.r(4.0f, -2107595814, composer2, composer2, modifier);
                TextComposable.text(str, null, ((nk0) composer2.j(pk0.a)).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((z94) composer2.j(ba4.a)).l, composer2, 0, 0, 131066);
                composer2.p(false);
            }
            // All three conditions must hold. With minLength 8, a 7-character password leaves the
            // button disabled whatever the confirmation holds, and a LoadingPayload in validity
            // disables it even when both fields pass.
            boolean z2 = (((String) HashUtils.g(modifier, 12.0f, composer2, mutableState)).length() >= i) && lw1.x((String) mutableState.getValue(), (String) mutableState2.getValue()) && !(((Payload) mutableState3.getValue()) instanceof LoadingPayload);
            boolean h = composer2.h(coroutineScope);
            boolean h2 = composer2.h(cryptoOps);
            boolean f = composer2.f(str3);
            boolean h3 = composer2.h(context);
            boolean f2 = composer2.f(str4);
            boolean f3 = composer2.f(str5);
            boolean f4 = composer2.f(cipherAction);
            boolean f5 = composer2.f(resultCallback);
            boolean h4 = composer2.h(keySetView);
            boolean h5 = composer2.h(atomicBoolean);
            boolean h6 = composer2.h(handler);
            boolean h7 = composer2.h(keepMobile);
            // The checks cover thirteen captured values. validity, passwordState and dialogState
            // are captured but not checked, so a change to them alone never rebuilds the handler.
            boolean z3 = h | h2 | f | h3 | f2 | f3 | f4 | f5 | h4 | h5 | h6 | h7 | composer2.h(resultHolder);
            Object O3 = composer2.O();
            // A new BunkerConnectLambda is built and stored only when a check reports true or the
            // slot still holds go0.a; otherwise the stored handler is reused.
            if (z3 || O3 == empty) {
                BunkerConnectLambda bunkerConnectLambda = new BunkerConnectLambda((byte) 0);
                O3 = bunkerConnectLambda;
                bunkerConnectLambda.scope = coroutineScope;
                bunkerConnectLambda.label = str3;
                bunkerConnectLambda.navigator = cryptoOps;
                bunkerConnectLambda.validity = mutableState3;
                bunkerConnectLambda.onSubmit = resultCallback;
                bunkerConnectLambda.passwordState = mutableState;
                bunkerConnectLambda.dialogState = dialogState;
                bunkerConnectLambda.keyStore = resultHolder;
                bunkerConnectLambda.pendingKeys = keySetView;
                bunkerConnectLambda.busy = atomicBoolean;
                bunkerConnectLambda.handler = handler;
                bunkerConnectLambda.context = context;
                bunkerConnectLambda.keyName = str4;
                bunkerConnectLambda.hint = str5;
                bunkerConnectLambda.callbacks = cipherAction;
                bunkerConnectLambda.keepMobile = keepMobile;
                VarHandle.storeStoreFence();
                composer2.k0(O3);
            }
            zi1 onClick = (zi1) O3;
            // The label lambda is created anew on every pass and captures only validity.
            ButtonLabelLambda buttonLabel = new ButtonLabelLambda((byte) 0);
            buttonLabel.validity = mutableState3;
            VarHandle.storeStoreFence();
            de2.k(onClick, fillWidth, z2, null, null, null, null, null, q94.Z(-38864282, buttonLabel, composer2), composer2, 805306416, 504);
            Payload payload = (Payload) mutableState3.getValue();
            // Only an ErrorPayload adds text under the button; any other payload, including
            // LoadingPayload, takes the empty branch.
            ErrorPayload errorPayload = payload instanceof ErrorPayload ? (ErrorPayload) payload : null;
            if (errorPayload != null) {
                HashUtils.r(8.0f, -2102293729, composer2, composer2, modifier);
                TextComposable.text(errorPayload.message, null, ((nk0) composer2.j(pk0.a)).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((z94) composer2.j(ba4.a)).l, composer2, 0, 0, 131066);
                composer2.p(false);
            } else {
                composer2.a0(-2101973716);
                composer2.p(false);
            }
            composer2.p(true);
        } else {
            composer2.U();
        }
        return Unit.INSTANCE;
    }
}
