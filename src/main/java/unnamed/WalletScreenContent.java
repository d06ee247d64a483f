/*
 * Holds the inputs of one screen and, when c is called with padding, a composer and change flags,
 * hands them to a content lambda that is passed to s22.b. Every field except controller is copied
 * into a SessionInitializer. That object is rebuilt only when a checked input changed or O()
 * yields go0.a, and otherwise the value from O() is used. controller, the route from yg3.e.a and a
 * modifier built from the padding go straight to s22.b. Callers must supply each constructor
 * argument in its exact slot, and c expects ky2, ho0 and Integer arguments.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;

import io.privkey.keep.uniffi.KeepLiveState;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.SignPolicyStore;

import java.lang.invoke.VarHandle;
import java.util.List;
import kotlin.Unit;

/**
 * All fields are final, so an instance is a fixed bundle of references, although the MutableState
 * objects it holds can change inside.
 */
public final class WalletScreenContent implements qj1 {

    /**
     * The only field passed straight to s22.b, and the only one that is neither copied into
     * SessionInitializer nor part of the change check, so a different controller alone never
     * forces a new content lambda.
     */
    public final hn2 controller;

    /**
     * biCallback1, biCallback2 and biCallback6 are checked through h, while biCallback3 to
     * biCallback5 go through f.
     */
    public final pj1 biCallback1;

    public final pj1 biCallback2;

    public final pj1 biCallback3;

    /**
     * action1 to action5 all go through f in the change check and are copied unchanged into the
     * content lambda.
     */
    public final zi1 action1;

    public final pj1 biCallback4;

    public final zi1 action2;

    /**
     * callback1 to callback5 all go through f in the change check.
     */
    public final bj1 callback1;

    public final zi1 action3;

    public final bj1 callback2;

    public final bj1 callback3;

    /**
     * liveState, scope, keepMobile, context, shareManager and items are checked through h, in that
     * order at the head of the change check.
     */
    public final KeepLiveState liveState;

    public final qs0 scope;

    public final KeepMobile keepMobile;

    public final Context context;

    public final KeepShareManager shareManager;

    public final List items;

    /**
     * The one int input, and the only one checked through d.
     */
    public final int count;

    /**
     * flag1, flag2 and flag3 are the boolean inputs, and each goes through g in the change check.
     */
    public final boolean flag1;

    public final rj1 triCallback1;

    public final boolean flag2;

    public final boolean flag3;

    /**
     * text1 to text6 all go through f in the change check.
     */
    public final String text1;

    public final String text2;

    public final zi1 action4;

    /**
     * Checked through h, unlike the text inputs around it in the check.
     */
    public final ShareManager cryptoOps;

    public final String text3;

    public final String text4;

    public final rj1 triCallback2;

    public final String text5;

    public final String text6;

    public final pj1 biCallback5;

    public final bj1 callback4;

    /**
     * The only MutableState in the change check, so a change reported for it rebuilds the content
     * lambda.
     */
    public final MutableState state1;

    public final pj1 biCallback6;

    public final bj1 callback5;

    /**
     * navController, sessionController, exportRepository, signPolicyStore, appState and credential
     * are all checked through h.
     */
    public final zt navController;

    public final SessionController sessionController;

    public final zi1 action5;

    public final ExportRepository exportRepository;

    public final SignPolicyStore signPolicyStore;

    public final AppState2 appState;

    public final Credential credential;

    /**
     * state2 to state52 are copied into the content lambda but are absent from the change check,
     * so new objects here alone leave the earlier lambda and its captured references in use.
     */
    public final MutableState state2;

    public final MutableState state3;

    public final MutableState state4;

    public final MutableState state5;

    public final MutableState state6;

    public final MutableState state7;

    public final MutableState state8;

    public final MutableState state9;

    public final MutableState state10;

    public final MutableState state11;

    public final MutableState state12;

    public final MutableState state13;

    public final MutableState state14;

    public final MutableState state15;

    public final MutableState state16;

    public final MutableState state17;

    public final MutableState state18;

    public final MutableState state19;

    public final MutableState state20;

    public final MutableState state21;

    public final MutableState state22;

    /**
     * Placed between state22 and state23 in the parameter list, and, like those states, copied
     * into the lambda without being checked.
     */
    public final ez2 counter;

    public final MutableState state23;

    public final MutableState state24;

    public final MutableState state25;

    public final MutableState state26;

    public final MutableState state27;

    public final MutableState state28;

    public final MutableState state29;

    public final MutableState state30;

    public final MutableState state31;

    public final MutableState state32;

    public final MutableState state33;

    public final MutableState state34;

    public final MutableState state35;

    public final MutableState state36;

    public final MutableState state37;

    public final MutableState state38;

    public final MutableState state39;

    public final MutableState state40;

    public final MutableState state41;

    public final MutableState state42;

    public final MutableState state43;

    public final MutableState state44;

    public final MutableState state45;

    public final MutableState state46;

    public final MutableState state47;

    public final MutableState state48;

    public final MutableState state49;

    public final MutableState state50;

    public final MutableState state51;

    /**
     * Last constructor argument, and the last field copied into SessionInitializer before the
     * fence.
     */
    public final MutableState state52;

    /**
     * Arguments are positional, and many share a type (MutableState, pj1, bj1, zi1, String). Swapping two
     * of the same type still compiles but wires the wrong value to a field. Each argument is
     * stored as given, with no null check.
     */
    public WalletScreenContent(hn2 controller, pj1 biCallback1, pj1 biCallback2, pj1 biCallback3, zi1 action1, pj1 biCallback4, zi1 action2, bj1 callback1, zi1 action3, bj1 callback2, bj1 callback3, KeepLiveState liveState, qs0 scope, KeepMobile keepMobile, Context context, KeepShareManager shareManager, List items, int count, boolean flag1, rj1 triCallback1, boolean flag2, boolean flag3, String text1, String text2, zi1 action4, ShareManager cryptoOps, String text3, String text4, rj1 triCallback2, String text5, String text6, pj1 biCallback5, bj1 callback4, MutableState state1, pj1 biCallback6, bj1 callback5, zt navController, SessionController sessionController, zi1 action5, ExportRepository exportRepository, SignPolicyStore signPolicyStore, AppState2 appState, Credential credential, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState state8, MutableState state9, MutableState state10, MutableState state11, MutableState state12, MutableState state13, MutableState state14, MutableState state15, MutableState state16, MutableState state17, MutableState state18, MutableState state19, MutableState state20, MutableState state21, MutableState state22, ez2 counter, MutableState state23, MutableState state24, MutableState state25, MutableState state26, MutableState state27, MutableState state28, MutableState state29, MutableState state30, MutableState state31, MutableState state32, MutableState state33, MutableState state34, MutableState state35, MutableState state36, MutableState state37, MutableState state38, MutableState state39, MutableState state40, MutableState state41, MutableState state42, MutableState state43, MutableState state44, MutableState state45, MutableState state46, MutableState state47, MutableState state48, MutableState state49, MutableState state50, MutableState state51, MutableState state52) {
        // Assignments only, so c reads the same references on every call of this instance, and
        // fresh inputs arrive only through a new WalletScreenContent.
        this.controller = controller;
        this.biCallback1 = biCallback1;
        this.biCallback2 = biCallback2;
        this.biCallback3 = biCallback3;
        this.action1 = action1;
        this.biCallback4 = biCallback4;
        this.action2 = action2;
        this.callback1 = callback1;
        this.action3 = action3;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.liveState = liveState;
        this.scope = scope;
        this.keepMobile = keepMobile;
        this.context = context;
        this.shareManager = shareManager;
        this.items = items;
        this.count = count;
        this.flag1 = flag1;
        this.triCallback1 = triCallback1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.text1 = text1;
        this.text2 = text2;
        this.action4 = action4;
        this.cryptoOps = cryptoOps;
        this.text3 = text3;
        this.text4 = text4;
        this.triCallback2 = triCallback2;
        this.text5 = text5;
        this.text6 = text6;
        this.biCallback5 = biCallback5;
        this.callback4 = callback4;
        this.state1 = state1;
        this.biCallback6 = biCallback6;
        this.callback5 = callback5;
        this.navController = navController;
        this.sessionController = sessionController;
        this.action5 = action5;
        this.exportRepository = exportRepository;
        this.signPolicyStore = signPolicyStore;
        this.appState = appState;
        this.credential = credential;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.state5 = state5;
        this.state6 = state6;
        this.state7 = state7;
        this.state8 = state8;
        this.state9 = state9;
        this.state10 = state10;
        this.state11 = state11;
        this.state12 = state12;
        this.state13 = state13;
        this.state14 = state14;
        this.state15 = state15;
        this.state16 = state16;
        this.state17 = state17;
        this.state18 = state18;
        this.state19 = state19;
        this.state20 = state20;
        this.state21 = state21;
        this.state22 = state22;
        this.counter = counter;
        this.state23 = state23;
        this.state24 = state24;
        this.state25 = state25;
        this.state26 = state26;
        this.state27 = state27;
        this.state28 = state28;
        this.state29 = state29;
        this.state30 = state30;
        this.state31 = state31;
        this.state32 = state32;
        this.state33 = state33;
        this.state34 = state34;
        this.state35 = state35;
        this.state36 = state36;
        this.state37 = state37;
        this.state38 = state38;
        this.state39 = state39;
        this.state40 = state40;
        this.state41 = state41;
        this.state42 = state42;
        this.state43 = state43;
        this.state44 = state44;
        this.state45 = state45;
        this.state46 = state46;
        this.state47 = state47;
        this.state48 = state48;
        this.state49 = state49;
        this.state50 = state50;
        this.state51 = state51;
        this.state52 = state52;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        // The three parameters arrive untyped and are cast at once, so a wrong argument type
        // throws ClassCastException before any composer call.
        ky2 padding = (ky2) obj;
        ho0 composer = (ho0) obj2;
        // Unboxing obj3 throws NullPointerException if it is null.
        int intValue = (Integer) obj3;
        // Bits 2 and 4 (mask 6) carry the state of padding. When both are clear, f(padding) is
        // asked and 4 or 2 is set. Example: flags 0 with f true become 4.
        if ((intValue & 6) == 0) {
            intValue |= ((pk1) composer).f(padding) ? 4 : 2;
        }
        pk1 composer2 = (pk1) composer;
        // The first argument is bit 1 of the flags, and the second is false only when bits 1, 2
        // and 16 (mask 0x13) equal exactly 18. Example: flags 18 give 18 & 0x13 = 18, so false,
        // while flags 4 give 0 and flags 19 give 19, both true.
        if (composer2.R(intValue & 1, (intValue & 0x13) != 18)) {
            // Built inside the branch, so route and modifier exist only on a pass that goes on to
            // call s22.b.
            String route = yg3.e.a;
            wi2 modifier = hk4.L(ti2.a, padding);
            // Every term uses | rather than ||, so each check call is made on every pass even
            // after one has returned true, and reordering or dropping a term changes the sequence
            // of calls the composer receives.
            boolean changed = composer2.h(this.liveState) | composer2.h(this.scope) | composer2.h(this.keepMobile) | composer2.h(this.context) | composer2.h(this.shareManager) | composer2.h(this.items) | composer2.d(this.count) | composer2.h(this.biCallback1) | composer2.g(this.flag1) | composer2.h(this.triCallback1) | composer2.g(this.flag2) | composer2.g(this.flag3) | composer2.f(this.text1) | composer2.f(this.text2) | composer2.f(this.action4) | composer2.h(this.cryptoOps) | composer2.f(this.text3) | composer2.f(this.text4) | composer2.f(this.triCallback2) | composer2.f(this.text5) | composer2.f(this.text6) | composer2.f(this.biCallback5) | composer2.f(this.callback4) | composer2.f(this.state1) | composer2.h(this.biCallback6) | composer2.h(this.biCallback2) | composer2.f(this.biCallback3) | composer2.f(this.action1) | composer2.f(this.biCallback4) | composer2.f(this.action2) | composer2.f(this.callback1) | composer2.f(this.action3) | composer2.f(this.callback5) | composer2.h(this.navController) | composer2.f(this.callback2) | composer2.h(this.sessionController) | composer2.f(this.callback3) | composer2.f(this.action5) | composer2.h(this.exportRepository) | composer2.h(this.signPolicyStore) | composer2.h(this.appState) | composer2.h(this.credential);
            // This value becomes the content unless the branch below replaces it, in which case
            // the new value is handed to k0.
            Object rememberedValue = composer2.O();
            // The content lambda is rebuilt only when one of its inputs changed.
            if (changed || rememberedValue == go0.a) {
                // Every field is set after construction, so all of them must be assigned before
                // the object is published below.
                SessionInitializer sessionInitializer = new SessionInitializer();
                rememberedValue = sessionInitializer;
                sessionInitializer.liveState = this.liveState;
                sessionInitializer.scope = this.scope;
                sessionInitializer.keepMobile = this.keepMobile;
                sessionInitializer.context = this.context;
                sessionInitializer.shareManager = this.shareManager;
                sessionInitializer.items = this.items;
                sessionInitializer.count = this.count;
                sessionInitializer.biCallback1 = this.biCallback1;
                sessionInitializer.flag1 = this.flag1;
                sessionInitializer.triCallback1 = this.triCallback1;
                sessionInitializer.flag2 = this.flag2;
                sessionInitializer.flag3 = this.flag3;
                sessionInitializer.text1 = this.text1;
                sessionInitializer.text2 = this.text2;
                sessionInitializer.action4 = this.action4;
                sessionInitializer.cryptoOps = this.cryptoOps;
                sessionInitializer.text3 = this.text3;
                sessionInitializer.text4 = this.text4;
                sessionInitializer.triCallback2 = this.triCallback2;
                sessionInitializer.text5 = this.text5;
                sessionInitializer.text6 = this.text6;
                sessionInitializer.biCallback5 = this.biCallback5;
                sessionInitializer.callback4 = this.callback4;
                sessionInitializer.state2 = this.state2;
                sessionInitializer.state3 = this.state3;
                sessionInitializer.state4 = this.state4;
                sessionInitializer.state5 = this.state5;
                sessionInitializer.state6 = this.state6;
                sessionInitializer.state7 = this.state7;
                sessionInitializer.state8 = this.state8;
                sessionInitializer.state9 = this.state9;
                sessionInitializer.state10 = this.state10;
                sessionInitializer.state11 = this.state11;
                sessionInitializer.state12 = this.state12;
                sessionInitializer.state13 = this.state13;
                sessionInitializer.state14 = this.state14;
                sessionInitializer.state15 = this.state15;
                sessionInitializer.state16 = this.state16;
                sessionInitializer.state17 = this.state17;
                sessionInitializer.state18 = this.state18;
                sessionInitializer.state19 = this.state19;
                sessionInitializer.state20 = this.state20;
                sessionInitializer.state21 = this.state21;
                sessionInitializer.state22 = this.state22;
                sessionInitializer.state1 = this.state1;
                sessionInitializer.counter = this.counter;
                sessionInitializer.state23 = this.state23;
                sessionInitializer.state24 = this.state24;
                sessionInitializer.state25 = this.state25;
                sessionInitializer.state26 = this.state26;
                sessionInitializer.state27 = this.state27;
                sessionInitializer.state28 = this.state28;
                sessionInitializer.state29 = this.state29;
                sessionInitializer.biCallback6 = this.biCallback6;
                sessionInitializer.biCallback2 = this.biCallback2;
                sessionInitializer.biCallback3 = this.biCallback3;
                sessionInitializer.action1 = this.action1;
                sessionInitializer.biCallback4 = this.biCallback4;
                sessionInitializer.action2 = this.action2;
                sessionInitializer.callback1 = this.callback1;
                sessionInitializer.action3 = this.action3;
                sessionInitializer.callback5 = this.callback5;
                sessionInitializer.callback2 = this.callback2;
                sessionInitializer.navController = this.navController;
                sessionInitializer.callback3 = this.callback3;
                sessionInitializer.sessionController = this.sessionController;
                sessionInitializer.action5 = this.action5;
                sessionInitializer.exportRepository = this.exportRepository;
                sessionInitializer.signPolicyStore = this.signPolicyStore;
                sessionInitializer.appState = this.appState;
                sessionInitializer.state30 = this.state30;
                sessionInitializer.state31 = this.state31;
                sessionInitializer.state32 = this.state32;
                sessionInitializer.state33 = this.state33;
                sessionInitializer.state34 = this.state34;
                sessionInitializer.state35 = this.state35;
                sessionInitializer.state36 = this.state36;
                sessionInitializer.state37 = this.state37;
                sessionInitializer.state38 = this.state38;
                sessionInitializer.state39 = this.state39;
                sessionInitializer.state40 = this.state40;
                sessionInitializer.state41 = this.state41;
                sessionInitializer.state42 = this.state42;
                sessionInitializer.state43 = this.state43;
                sessionInitializer.state44 = this.state44;
                sessionInitializer.state45 = this.state45;
                sessionInitializer.credential = this.credential;
                sessionInitializer.state46 = this.state46;
                sessionInitializer.state47 = this.state47;
                sessionInitializer.state48 = this.state48;
                sessionInitializer.state49 = this.state49;
                sessionInitializer.state50 = this.state50;
                sessionInitializer.state51 = this.state51;
                sessionInitializer.state52 = this.state52;
                // The store-store fence keeps every field write above ordered before any later
                // store, including the one k0 makes with the new object.
                VarHandle.storeStoreFence();
                composer2.k0(rememberedValue);
            }
            // The cast covers both a fresh SessionInitializer and a reused value, so whatever k0
            // stored earlier must be a bj1 or this throws ClassCastException.
            bj1 content = (bj1) rememberedValue;
            // The composer is passed on to s22.b in the same pass, together with controller,
            // route, modifier and content, seven nulls and a trailing 0.
            s22.b(this.controller, route, modifier, null, null, null, null, null, null, null, content, composer2, 0);
        } else {
            // When R returns false, no lambda is looked up or built and s22.b is not called, so
            // U() is the only composer call left.
            composer2.U();
        }
        // Both branches return Unit.INSTANCE, so c gives its caller no result.
        return Unit.INSTANCE;
    }
}
