/*
 * Implements qj1's three-argument c() as a set of separate bodies, chosen by the kind byte, that
 * each read their inputs from firstCapture, secondCapture and thirdCapture. Most bodies build
 * screen content from a scope, the composer and an Integer of flags. They test the flags, open
 * layout nodes, emit text, buttons and option rows, and create click actions that are reused until
 * their inputs change. Kind 3 instead passes a captured element to fp3.i. Kind 5, made by the
 * three-argument constructor, starts a run on KeepShareManager: it bumps a request counter, claims
 * the manager's busy flag, creates a random 64-character hex session id, posts a Connecting update
 * and launches Nip55ResponseCoroutine. All captures must be set before c() runs, because each body
 * casts them to the types it expects.
 */
package unnamed;

import io.privkey.keep.nip55.PermissionDuration;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.compose.runtime.MutableState;

import io.privkey.keep.uniffi.DkgConfig;
import io.privkey.keep.uniffi.DkgProgressUpdate;
import io.privkey.keep.uniffi.Keep_mobileKt;
import io.privkey.keep.uniffi.Nip55DeclaredPermission;
import io.privkey.keep.uniffi.SignRequest;
import io.privkey.keep.uniffi.WalletDescriptorInfo;

import java.lang.invoke.VarHandle;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import kotlin.Unit;

/**
 * Each instance carries one kind and up to three captured objects. c() casts the captures
 * according to kind, so storing objects that don't match the kind raises ClassCastException only
 * when c() runs, not when the fields are set.
 */
public final class ScreenContentLambda implements qj1 {
    // Selects which of the merged lambda bodies runs in c().
    public final byte kind;
    /**
     * First captured value, whose type depends on kind: the key Set for kind 0, the permission
     * List for kind 1, the KeepShareManager for kind 5, the caller name for kind 6 and the
     * descriptor List for the default case.
     */
    public Object firstCapture;
    /**
     * Second captured value: the clear callback for kind 0, the Context for kind 1, the request
     * counter state for kind 5 and the RequestKind for kind 6.
     */
    public Object secondCapture;
    /**
     * Third captured value: the remove callback for kind 0, the per-row selection for kind 1, the
     * result state for kind 5 and the selection callback for kinds 4, 6, 7 and 9.
     */
    public Object thirdCapture;

    /**
     * Builds the kind 5 instance. The second argument must hold a Number, because c() increments
     * it on every call. The third is handed unchanged to the ClickHandler that receives all
     * progress and error updates.
     */
    public ScreenContentLambda(KeepShareManager manager, MutableState requestCounter, MutableState resultState) {
        kind = 5;
        firstCapture = manager;
        secondCapture = requestCounter;
        thirdCapture = resultState;
    }

    /**
     * Kind 8 body. It draws one horizontal row holding the captured icon, sized 24 and tinted with
     * field a of the value read from pk0.a, then a 12-unit horizontal gap and the title. It closes
     * that row, then adds an 8-unit vertical gap and the subtitle in colour field s. The subtitle
     * therefore sits below the row, not inside it.
     */
    private final Object renderSummary(Object scopeArg, Object composerArg, Object changedArg) {
        String subtitle = (String) firstCapture;
        er1 icon = (er1) secondCapture;
        String title = (String) thirdCapture;
        zk0 columnScope = (zk0) scopeArg;
        ho0 composerBase = (ho0) composerArg;
        int flags = (Integer) changedArg;
        columnScope.getClass();
        // shouldRender is false only when bits 0x11 of flags equal 16, meaning bit 4 is set and
        // bit 0 is clear. For example, flags 16 gives false, while 17 or 0 give true. Both values
        // go to composer.R, and when R returns false the drawing is skipped and U() is called
        // instead.
        boolean shouldRender = (flags & 0x11) != 16;
        int forceFlag = flags & 1;
        pk1 composer = (pk1) composerBase;
        if (composer.R(forceFlag, shouldRender)) {
            zy centerVertically = ea.e0;
            eh3 rowPolicy = dh3.a(hk4.a, centerVertically, composer, 48);
            // The composer's T value is folded to an int with Long.hashCode and later stored into
            // the new node alongside the row policy, the locals and the modifier.
            int compositeKey = Long.hashCode(composer.T);
            n23 locals = composer.l();
            ti2 modifier = ti2.a;
            wi2 materialized = es.U(composer, modifier);
            ao0.i.getClass();
            composer.d0();
            // The node is opened by d0(). When S is true, the factory c22.L0 is passed to k;
            // otherwise n0() is called. The matching p(true) comes right after the title, which is
            // what closes the row before the subtitle.
            if (composer.S) {
                composer.k(c22.L0);
            } else {
                composer.n0();
            }
            we2.x(composer, ea.v0, rowPolicy);
            we2.x(composer, ea.u0, locals);
            Integer keyValue = compositeKey;
            we2.x(composer, ea.w0, keyValue);
            we2.v(composer);
            we2.x(composer, ea.t0, materialized);
            iv3 colorSchemeLocal = pk0.a;
            long iconTint = ((nk0) composer.j(colorSchemeLocal)).a;
            op1.a(icon, null, yr3.h(modifier, 24.0F), iconTint, composer, 48, 0);
            t22.b(composer, yr3.l(modifier, 12.0F));
            iv3 typographyLocal = ba4.a;
            TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((z94) composer.j(typographyLocal)).h,
                    composer, 0, 0, 131070);
            composer.p(true);
            // Vertical 8-unit gap separating the closed icon row from the subtitle text.
            t22.b(composer, yr3.d(modifier, 8.0F));
            i54 bodyStyle = ((z94) composer.j(typographyLocal)).k;
            TextComposable.text(subtitle, null, ((nk0) composer.j(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    bodyStyle, composer, 0, 0, 131066);
        } else {
            composer.U();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        // Locals shared by every kind. nodeFactory goes to k whenever S is true, and emptySlot is
        // compared with composer.O() to decide whether a cached action must be rebuilt. changedBit
        // is read only by case 2, and skipDefault only by cases 7 and 9.
        byte kind = this.kind;
        xm1 nodeFactory = c22.L0;
        ti2 modifier = ti2.a;
        mr emptySlot = go0.a;
        Unit unit = Unit.INSTANCE;
        boolean skipDefault = false;
        int changedBit = 4;
        // Each case reads the three parameters differently. UI cases take a scope, the composer
        // and an Integer of flags. Case 3 takes a Throwable and a hs0. Case 5 takes a DkgConfig, a
        // String and a Cipher.
        switch (kind) {
            case 0:
                {
                    mr rowArrangement = hk4.e;
                    in0 setModifier = ea.t0;
                    in0 setCompositeKey = ea.w0;
                    in0 setLocals = ea.u0;
                    in0 setPolicy = ea.v0;
                    // Kind 0 builds a padded column listing the Set of keys. It has a header row
                    // with a title and, only when the set has entries, a clear button; a
                    // description; and then either a placeholder or one row per key with a remove
                    // action.
                    Set keys = (Set) firstCapture;
                    zi1 onClear = (zi1) secondCapture;
                    bj1 onRemove = (bj1) thirdCapture;
                    zk0 columnScope = (zk0) scopeArg;
                    ho0 composerBase = (ho0) composerArg;
                    int flags = (Integer) changedArg;
                    zy centerVertically = ea.e0;
                    columnScope.getClass();
                    boolean shouldRender = (flags & 0x11) != 16;
                    pk1 composer = (pk1) composerBase;
                    if (composer.R(flags & 1, shouldRender)) {
                        // The outer column gets 16 units of padding on every side.
                        wi2 padded = hk4.M(modifier, 16.0F);
                        yk0 columnPolicy = wk0.a(hk4.c, ea.g0, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        n23 locals = composer.l();
                        wi2 materialized = es.U(composer, padded);
                        ao0.i.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        we2.x(composer, setPolicy, columnPolicy);
                        we2.x(composer, setLocals, locals);
                        // Stores compositeKey through er0.u with the ea.w0 setter. Other cases
                        // perform the same step with we2.x followed by we2.v.
                        er0.u(compositeKey, composer, setCompositeKey, composer);
                        we2.x(composer, setModifier, materialized);
                        pb1 fillWidth = yr3.a;
                        // The header row spans the full width (yr3.a) and holds the title plus the
                        // optional clear button. It is closed by the p(true) that follows the
                        // button branch.
                        eh3 headerPolicy = dh3.a(rowArrangement, centerVertically, composer, 54);
                        int headerKey = Long.hashCode(composer.T);
                        n23 headerLocals = composer.l();
                        wi2 headerModifier = es.U(composer, fillWidth);
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        we2.x(composer, setPolicy, headerPolicy);
                        we2.x(composer, setLocals, headerLocals);
                        er0.u(headerKey, composer, setCompositeKey, composer);
                        we2.x(composer, setModifier, headerModifier);
                        String title = j42.A(2131689754, composer);
                        iv3 typographyLocal = ba4.a;
                        TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((z94) composer.j(typographyLocal)).h, composer, 0, 0, 131070);
                        // Both branches open an a0 group with their own constant and close it with
                        // p(false), so the group structure stays balanced whether or not the clear
                        // button is drawn. onClear is passed straight to de2.t as the button's
                        // action.
                        if (!((Collection) keys).isEmpty()) {
                            composer.a0(-1446483724);
                            my2 buttonDefaults = z40.a;
                            de2.t(onClear, null, false, null, z40.f(((nk0) composer.j(pk0.a)).w, composer), null, h93.A,
                                    composer, 805306368, 494);
                            composer.p(false);
                        } else {
                            composer.a0(-1446052235);
                            composer.p(false);
                        }
                        composer.p(true);
                        t22.b(composer, yr3.d(modifier, 4.0F));
                        // The description under the header row is drawn in colour field s with
                        // style field l, after a 4-unit gap.
                        String description = j42.A(2131689751, composer);
                        i54 descriptionStyle = ((z94) composer.j(typographyLocal)).l;
                        iv3 colorSchemeLocal = pk0.a;
                        TextComposable.text(description, null, ((nk0) composer.j(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, descriptionStyle, composer, 0, 0, 131066);
                        t22.b(composer, yr3.d(modifier, 8.0F));
                        // An empty set shows one placeholder line. Otherwise each key gets a
                        // full-width row with 4 units of vertical padding, built inside its own a0
                        // group.
                        if (keys.isEmpty()) {
                            composer.a0(296432333);
                            TextComposable.text(j42.A(2131689752, composer), null, ((nk0) composer.j(colorSchemeLocal)).s, 0L, null, null,
                                    0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                            composer.p(false);
                        } else {
                            composer.a0(296673327);
                            // Row order follows the Set's iterator, so the order on screen depends
                            // on the Set implementation the caller supplied.
                            for (String key : (Set<String>) keys) {
                                wi2 rowModifier = hk4.O(yr3.a, 0.0F, 4.0F, 1);
                                eh3 rowPolicy = dh3.a(rowArrangement, centerVertically, composer, 54);
                                int rowKey = Long.hashCode(composer.T);
                                n23 rowLocals = composer.l();
                                wi2 rowMaterialized = es.U(composer, rowModifier);
                                ao0.i.getClass();
                                composer.d0();
                                if (composer.S) {
                                    composer.k(nodeFactory);
                                } else {
                                    composer.n0();
                                }
                                we2.x(composer, setPolicy, rowPolicy);
                                we2.x(composer, setLocals, rowLocals);
                                er0.u(rowKey, composer, setCompositeKey, composer);
                                we2.x(composer, setModifier, rowMaterialized);
                                // The key is shortened with truncateStr_BltQuoY(key, 8, 6) and
                                // given a u22(1.0F, true) modifier. The 24-unit remove icon
                                // follows it in the same row.
                                TextComposable.text(Keep_mobileKt.truncateStr_BltQuoY(key, 8, 6), new u22(1.0F, true), 0L, 0L, null,
                                        null, 0L, null, 0L, 0, false, 0, 0, ((z94) composer.j(ba4.a)).l, composer, 0, 0,
                                        131068);
                                // The remove action is rebuilt when onRemove or this key differs,
                                // or when O() returns emptySlot; otherwise the cached object is
                                // reused. Using | instead of || makes both f() calls run on every
                                // pass.
                                boolean changed = composer.f(onRemove) | composer.f(key);
                                Object remembered = composer.O();
                                if (changed || remembered == emptySlot) {
                                    EntryAction action = new EntryAction((byte) 5);
                                    remembered = action;
                                    action.firstCapture = onRemove;
                                    action.secondCapture = key;
                                    // The fence keeps the two capture writes ordered before the
                                    // action is stored with k0, so the stored object is not
                                    // published with its captures still unset.
                                    VarHandle.storeStoreFence();
                                    composer.k0(remembered);
                                }
                                df2.r((zi1) remembered, yr3.h(modifier, 24.0F), false, null, null, h93.B, composer,
                                        1572912, 60);
                                // Closes this key's row. The p(false) after the loop then ends the
                                // a0 group opened for the non-empty branch, and the final p(true)
                                // closes the column.
                                composer.p(true);
                            }
                            composer.p(false);
                        }
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 1:
                {
                    in0 setModifier = ea.t0;
                    in0 setCompositeKey = ea.w0;
                    in0 setLocals = ea.u0;
                    in0 setPolicy = ea.v0;
                    // Kind 1 builds a padded column with a header and one checkbox row per
                    // declared permission. The third capture holds Boolean flags read by row
                    // index, and the Context is used only to build labels.
                    Iterable permissions = (List) firstCapture;
                    Context context = (Context) secondCapture;
                    pt3 selection = (pt3) thirdCapture;
                    zk0 columnScope = (zk0) scopeArg;
                    ho0 composerBase = (ho0) composerArg;
                    int flags = (Integer) changedArg;
                    columnScope.getClass();
                    boolean shouldRender = (flags & 0x11) != 16;
                    pk1 composer = (pk1) composerBase;
                    if (composer.R(flags & 1, shouldRender)) {
                        wi2 padded = hk4.M(modifier, 16.0F);
                        // Same column setup as kind 0: 16 units of padding and hk4.c spacing with
                        // ea.g0 alignment.
                        yk0 columnPolicy = wk0.a(hk4.c, ea.g0, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        n23 locals = composer.l();
                        wi2 materialized = es.U(composer, padded);
                        ao0.i.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        we2.x(composer, setPolicy, columnPolicy);
                        we2.x(composer, setLocals, locals);
                        er0.u(compositeKey, composer, setCompositeKey, composer);
                        we2.x(composer, setModifier, materialized);
                        String header = j42.A(2131689909, composer);
                        i54 headerStyle = ((z94) composer.j(ba4.a)).n;
                        TextComposable.text(header, null, ((nk0) composer.j(pk0.a)).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                headerStyle, composer, 0, 0, 131066);
                        composer.a0(1923185600);
                        int index = 0;
                        for (Object item : permissions) {
                            int nextIndex = index + 1;
                            // The index can only become negative after the counter wraps past
                            // Integer.MAX_VALUE items. At that point kw1.E() runs and the method
                            // throws instead of drawing.
                            if (index < 0) {
                                kw1.E();
                                throw null;
                            }
                            Nip55DeclaredPermission permission = (Nip55DeclaredPermission) item;
                            String typeTitle = df2.requestTypeTitle(permission.getRequestType(), context);
                            Number permissionKind = permission.getKind();
                            // The label is the request type title, extended with " · " and the
                            // event kind name only when getKind() is non-null. A permission with
                            // kind 1 gets typeTitle + " · " + eventKindName(context, 1); one with
                            // a null kind gets the title alone.
                            String label = typeTitle.concat(permissionKind != null
                                    ? " \u00b7 ".concat(hk4.eventKindName(context, permissionKind.intValue()))
                                    : "");
                            pb1 fillWidth = yr3.a;
                            // The selection may be shorter than the permission list. Any index
                            // outside it reads as false, so with three permissions and a two-entry
                            // selection the third row is unchecked.
                            boolean checked = (Boolean) (index >= 0 && index < selection.size() ? selection.get(index)
                                    : Boolean.FALSE);
                            zf3 checkboxRole = zf3.a(1);
                            // The toggle callback is rebuilt when the index or the selection
                            // object changes. ItemSelectCallback kind 0 holds both values for this
                            // row.
                            boolean changed = composer.d(index) | composer.h(selection);
                            Object remembered = composer.O();
                            if (changed || remembered == emptySlot) {
                                ItemSelectCallback callback = new ItemSelectCallback((byte) 0);
                                remembered = callback;
                                callback.firstCapture = index;
                                callback.secondCapture = selection;
                                VarHandle.storeStoreFence();
                                composer.k0(remembered);
                            }
                            // gg3.K builds the full-width row modifier from the checked value,
                            // role zf3.a(1) and the cached callback. The box drawn by o83.g below
                            // recomputes the same checked value from the selection.
                            wi2 toggleModifier = gg3.K(fillWidth, checked, checkboxRole, (bj1) remembered);
                            zy centerVertically = ea.e0;
                            eh3 rowPolicy = dh3.a(hk4.a, centerVertically, composer, 48);
                            int rowKey = Long.hashCode(composer.T);
                            n23 rowLocals = composer.l();
                            wi2 rowMaterialized = es.U(composer, toggleModifier);
                            ao0.i.getClass();
                            composer.d0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            we2.x(composer, setPolicy, rowPolicy);
                            we2.x(composer, setLocals, rowLocals);
                            er0.u(rowKey, composer, setCompositeKey, composer);
                            we2.x(composer, setModifier, rowMaterialized);
                            o83.g((Boolean) (index >= 0 && index < selection.size() ? selection.get(index) : Boolean.FALSE),
                                    null, null, false, null, composer, 48, 60);
                            t22.b(composer, yr3.l(modifier, 8.0F));
                            TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((z94) composer.j(ba4.a)).k, composer, 0, 0, 131070);
                            composer.p(true);
                            index = nextIndex;
                        }
                        // p(false) ends the a0 group opened before the loop, and p(true) closes
                        // the column.
                        composer.p(false);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 2:
                {
                    bj1 onContinue = (bj1) thirdCapture;
                    // Kind 2 lays out a screen inside the padding passed as the scope argument. It
                    // shows intro text, four info rows, a heading and hint, one choice per
                    // LensFacing entry and a continue button.
                    MutableState selectedState = (MutableState) firstCapture;
                    MutableState otherState = (MutableState) secondCapture;
                    ky2 padding = (ky2) scopeArg;
                    ho0 composerBase = (ho0) composerArg;
                    int flags = (Integer) changedArg;
                    padding.getClass();
                    // When bits 1 and 2 of flags are both zero, 4 is OR-ed in if
                    // composer.f(padding) returns true, and 2 otherwise.
                    if ((flags & 6) == 0) {
                        flags |= !((pk1) composerBase).f(padding) ? 2 : changedBit;
                    }
                    // The mask 0x13 also covers bit 1. Flags 18 (bits 1 and 4) give false, while
                    // flags 20 give 20 & 0x13 = 16 and so true.
                    boolean shouldRender = (flags & 0x13) != 18;
                    pk1 composer = (pk1) composerBase;
                    if (composer.R(flags & 1, shouldRender)) {
                        // The column fills yr3.b, then applies the scope padding, then adds 16
                        // more units, and is finally combined by h93.o0 with h93.g0(composer).
                        wi2 contentModifier = h93.o0(hk4.M(hk4.L(yr3.b, padding), 16.0F), h93.g0(composer));
                        // Children are separated with hk4.W(16.0F), the helper the sign-request
                        // row uses with 8.0F.
                        yk0 columnPolicy = wk0.a(hk4.W(16.0F), ea.g0, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        n23 locals = composer.l();
                        wi2 materialized = es.U(composer, contentModifier);
                        ao0.i.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        we2.x(composer, ea.v0, columnPolicy);
                        we2.x(composer, ea.u0, locals);
                        Integer keyValue = compositeKey;
                        we2.x(composer, ea.w0, keyValue);
                        we2.v(composer);
                        we2.x(composer, ea.t0, materialized);
                        String intro = j42.A(2131690640, composer);
                        iv3 typographyLocal = ba4.a;
                        i54 introStyle = ((z94) composer.j(typographyLocal)).k;
                        iv3 colorSchemeLocal = pk0.a;
                        TextComposable.text(intro, null, ((nk0) composer.j(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false,
                                0, 0, introStyle, composer, 0, 0, 131066);
                        // Four info rows, each given an icon value from de2, gv0 or c52 and a
                        // title and body string, drawn by ComposeHelpers2.infoRow in this fixed
                        // order.
                        ComposeHelpers2.infoRow(de2.M(), j42.A(2131690638, composer), j42.A(2131690637, composer),
                                composer, 0);
                        ComposeHelpers2.infoRow(de2.J(), j42.A(2131690646, composer), j42.A(2131690645, composer),
                                composer, 0);
                        ComposeHelpers2.infoRow(gv0.x(), j42.A(2131690642, composer), j42.A(2131690641, composer),
                                composer, 0);
                        ComposeHelpers2.infoRow(c52.l(), j42.A(2131690636, composer), j42.A(2131690635, composer),
                                composer, 0);
                        TextComposable.text(j42.A(2131690643, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((z94) composer.j(typographyLocal)).h, composer, 0, 0, 131070);
                        String hint = j42.A(2131690644, composer);
                        i54 hintStyle = ((z94) composer.j(typographyLocal)).l;
                        TextComposable.text(hint, null, ((nk0) composer.j(colorSchemeLocal)).s, 0L, null, null, 0L, null, 0L, 0, false,
                                0, 0, hintStyle, composer, 0, 0, 131066);
                        composer.a0(2038427228);
                        // selected compares the current selectedState value with each entry by
                        // reference. option.ordinal() shows the entries are enum constants, so
                        // each value exists only once.
                        for (LensFacing option : (Iterable<LensFacing>) LensFacing.ENTRIES) {
                            boolean selected = (LensFacing) selectedState.getValue() == option;
                            // The cache check for the select action covers only the option's
                            // ordinal. DispatchTask4 kind 21 captures the option together with
                            // both MutableStates.
                            boolean optionChanged = composer.d(option.ordinal());
                            Object optionAction = composer.O();
                            if (optionChanged || optionAction == emptySlot) {
                                DispatchTask4 select = new DispatchTask4((byte) 21);
                                optionAction = select;
                                select.firstCapture = option;
                                select.thirdCapture = otherState;
                                select.secondCapture = selectedState;
                                VarHandle.storeStoreFence();
                                composer.k0(optionAction);
                            }
                            t22.choiceOption(option, selected, (zi1) optionAction, null, composer, 0);
                        }
                        composer.p(false);
                        t22.b(composer, yr3.d(modifier, 4.0F));
                        // The continue action captures onContinue and selectedState, and is
                        // rebuilt only when onContinue changes. The button spans yr3.a and uses
                        // lw1.r as its content.
                        boolean callbackChanged = composer.f(onContinue);
                        Object continueAction = composer.O();
                        if (callbackChanged || continueAction == emptySlot) {
                            ActionHandler action = new ActionHandler((byte) 1);
                            continueAction = action;
                            action.firstCapture = onContinue;
                            action.secondCapture = selectedState;
                            VarHandle.storeStoreFence();
                            composer.k0(continueAction);
                        }
                        de2.k((zi1) continueAction, yr3.a, false, null, null, null, null, null, lw1.r, composer,
                                805306416, 508);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 3:
                {
                    // Kind 3 draws nothing. Its parameters carry a Throwable and a hs0, and only
                    // the captured element, the h20 and the jm3 take part in the work.
                    Object element = firstCapture;
                    h20 source = (h20) secondCapture;
                    jm3 state = (jm3) thirdCapture;
                    Throwable cause = (Throwable) scopeArg;
                    hs0 coroutineContext = (hs0) changedArg;
                    // j20.l is compared by reference. Any other element is passed to fp3.i
                    // together with source.H and state.s, and the method returns Unit in both
                    // cases.
                    if (element != j20.l) {
                        fp3.i(source.H, element, state.s);
                    }
                    return unit;
                }
            case 4:
                {
                    // Kind 4 builds a padded column for one SignRequest. It contains a title, a
                    // warning when metadata is missing, the text from AppHelpers.describeRequest,
                    // and a row with confirm and cancel buttons.
                    SignRequest request = (SignRequest) firstCapture;
                    bj1 onSelect = (bj1) thirdCapture;
                    bj1 onCancel = (bj1) secondCapture;
                    zk0 columnScope = (zk0) scopeArg;
                    ho0 composerBase = (ho0) composerArg;
                    int flags = (Integer) changedArg;
                    columnScope.getClass();
                    boolean shouldRender = (flags & 0x11) != 16;
                    int forceFlag = flags & 1;
                    pk1 composer = (pk1) composerBase;
                    if (composer.R(forceFlag, shouldRender)) {
                        wi2 padded = hk4.M(modifier, 16.0F);
                        yk0 columnPolicy = wk0.a(hk4.c, ea.g0, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        n23 locals = composer.l();
                        wi2 materialized = es.U(composer, padded);
                        ao0.i.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        in0 setPolicy = ea.v0;
                        we2.x(composer, setPolicy, columnPolicy);
                        in0 setLocals = ea.u0;
                        we2.x(composer, setLocals, locals);
                        Integer keyValue = compositeKey;
                        in0 setCompositeKey = ea.w0;
                        we2.x(composer, setCompositeKey, keyValue);
                        we2.v(composer);
                        in0 setModifier = ea.t0;
                        we2.x(composer, setModifier, materialized);
                        String title = j42.A(2131690031, composer);
                        iv3 typographyLocal = ba4.a;
                        TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((z94) composer.j(typographyLocal)).h, composer, 0, 0, 131070);
                        // request.getClass() throws NullPointerException for a null request before
                        // getMetadata is reached.
                        request.getClass();
                        // Null metadata adds a warning line in colour field w with weight ig1.X.
                        // Otherwise an empty a0 group keeps the structure balanced.
                        if (request.getMetadata() == null) {
                            composer.a0(-1566427800);
                            String warning = j42.A(2131690037, composer);
                            i54 warningStyle = ((z94) composer.j(typographyLocal)).k;
                            ig1 weight = ig1.X;
                            TextComposable.text(warning, null, ((nk0) composer.j(pk0.a)).w, 0L, weight, null, 0L, null, 0L, 0, false, 0,
                                    0, warningStyle, composer, 1572864, 0, 131002);
                            composer.p(false);
                        } else {
                            composer.a0(-1566081995);
                            composer.p(false);
                        }
                        TextComposable.text(AppHelpers.describeRequest(request), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((z94) composer.j(typographyLocal)).k, composer, 0, 0, 131070);
                        t22.b(composer, yr3.d(modifier, 12.0F));
                        // The button row uses 8-unit horizontal spacing and ea.d0 alignment. The
                        // two p(true) calls at the end close this row first and then the column.
                        eh3 buttonRowPolicy = dh3.a(hk4.W(8.0F), ea.d0, composer, 6);
                        int rowKey = Long.hashCode(composer.T);
                        n23 rowLocals = composer.l();
                        wi2 rowMaterialized = es.U(composer, modifier);
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        we2.x(composer, setPolicy, buttonRowPolicy);
                        we2.x(composer, setLocals, rowLocals);
                        er0.u(rowKey, composer, setCompositeKey, composer);
                        we2.x(composer, setModifier, rowMaterialized);
                        // Each button's action is rebuilt when its callback or the request
                        // changes. ConfirmCallback kind 0 receives onSelect and kind 1 receives
                        // onCancel, each paired with the same request.
                        boolean selectChanged = composer.f(onSelect) | composer.h(request);
                        Object selectAction = composer.O();
                        if (selectChanged || selectAction == emptySlot) {
                            ConfirmCallback callback = new ConfirmCallback((byte) 0);
                            selectAction = callback;
                            callback.firstCapture = onSelect;
                            callback.secondCapture = request;
                            VarHandle.storeStoreFence();
                            composer.k0(selectAction);
                        }
                        de2.k((zi1) selectAction, null, false, null, null, null, null, null, h93.C, composer, 805306368,
                                510);
                        boolean cancelChanged = composer.f(onCancel) | composer.h(request);
                        Object cancelAction = composer.O();
                        if (cancelChanged || cancelAction == emptySlot) {
                            ConfirmCallback callback = new ConfirmCallback((byte) 1);
                            cancelAction = callback;
                            callback.firstCapture = onCancel;
                            callback.secondCapture = request;
                            VarHandle.storeStoreFence();
                            composer.k0(cancelAction);
                        }
                        de2.q((zi1) cancelAction, null, false, null, null, null, null, h93.D, composer, 805306368, 510);
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 5:
                {
                    // Kind 5 starts a run on the manager using the DkgConfig, String and Cipher
                    // arguments. Every update and error reaches the caller through the one
                    // ClickHandler built below.
                    KeepShareManager manager = (KeepShareManager) firstCapture;
                    MutableState requestCounter = (MutableState) secondCapture;
                    MutableState resultState = (MutableState) thirdCapture;
                    DkgConfig config = (DkgConfig) scopeArg;
                    String input = (String) composerArg;
                    Cipher cipher = (Cipher) changedArg;
                    // getClass() on each argument throws NullPointerException for a null value
                    // before the counter or the manager is touched.
                    config.getClass();
                    input.getClass();
                    cipher.getClass();
                    // The counter is incremented and then re-read. If it held 3, it becomes 4 and
                    // requestId is 4, so each call carries a fresh id.
                    requestCounter.setValue(((Number) requestCounter.getValue()).intValue() + 1);
                    int requestId = ((Number) requestCounter.getValue()).intValue();
                    // ClickHandler kind 0 holds the id, the counter and resultState. The same
                    // object receives the busy error or the Connecting update and is also given to
                    // RequestCallback and the coroutine.
                    ClickHandler callback = new ClickHandler((byte) 0);
                    callback.firstCapture = requestId;
                    callback.secondCapture = requestCounter;
                    callback.thirdCapture = resultState;
                    VarHandle.storeStoreFence();
                    manager.getClass();
                    Looper mainLooper = Looper.getMainLooper();
                    // A Handler bound to the main Looper, passed with every update to
                    // KeepShareManager.postCallback.
                    Handler handler = new Handler(mainLooper);
                    // Flag starting at false, shared by RequestCallback and
                    // Nip55ResponseCoroutine.
                    AtomicBoolean flag = new AtomicBoolean(false);
                    // compareAndSet lets only one caller move busy from false to true. A call made
                    // while busy is already true gets an ErrorState with a message from the
                    // manager's context, and nothing is reset or launched.
                    if (!manager.busy.compareAndSet(false, true)) {
                        String message = manager.context.getString(2131690067);
                        message.getClass();
                        ErrorState error = new ErrorState();
                        error.message = message;
                        VarHandle.storeStoreFence();
                        KeepShareManager.postCallback(handler, callback, error);
                    } else {
                        // Before a new run starts, pendingShare is cleared to null and active is
                        // set back to false.
                        manager.pendingShare.set(null);
                        manager.active.set(false);
                        // RequestCallback bundles the manager, the handler, the shared flag and
                        // the ClickHandler for the coroutine.
                        RequestCallback requestCallback = new RequestCallback();
                        requestCallback.manager = manager;
                        requestCallback.handler = handler;
                        requestCallback.flag = flag;
                        requestCallback.callback = callback;
                        VarHandle.storeStoreFence();
                        // 32 random bytes encoded as 64 lowercase hex characters
                        char[] hex = new char[64];
                        byte[] random = new byte[32];
                        new SecureRandom().nextBytes(random);
                        for (int idx = 0; idx < 32; idx++) {
                            byte value = random[idx];
                            // Each byte fills two characters, at positions 2*idx and 2*idx+1, so
                            // 32 bytes fill all 64 slots.
                            int pos = idx << 1;
                            // The & 0xff prevents sign extension. Byte 0xA3 is -93: (value & 0xff)
                            // >>> 4 is 10, giving 'a', and value & 0xf is 3, giving '3'. Without
                            // the mask, -93 >>> 4 is a large int and charAt would throw.
                            hex[pos] = "0123456789abcdef".charAt((value & 0xff) >>> 4);
                            hex[pos + 1] = "0123456789abcdef".charAt(value & 0xf);
                        }
                        // The byte and char buffers are zeroed once the String is built. The
                        // String itself still holds the session id.
                        Arrays.fill(random, (byte) 0);
                        String sessionId = new String(hex);
                        Arrays.fill(hex, '\0');
                        // The Connecting update is handed to postCallback before the coroutine is
                        // launched.
                        DkgProgressUpdate.Connecting connecting = DkgProgressUpdate.Connecting.INSTANCE;
                        connecting.getClass();
                        ConnectingState connectingState = new ConnectingState();
                        connectingState.update = connecting;
                        KeepShareManager.postCallback(handler, callback, connectingState);
                        // The coroutine receives the manager, cipher, shared flag, config, input,
                        // session id, RequestCallback, handler and ClickHandler. if0.I starts it
                        // on manager.scope, and the returned job is kept only to attach the
                        // completion.
                        qx1 job = if0.I(manager.scope, null, null, new Nip55ResponseCoroutine(manager, cipher, flag,
                                config, input, sessionId, requestCallback, handler, callback, null), 3);
                        // DkgStartCallback, holding the manager, is attached to the job through x.
                        DkgStartCallback completion = new DkgStartCallback();
                        completion.firstCapture = manager;
                        VarHandle.storeStoreFence();
                        job.x(completion);
                    }
                    return unit;
                }
            case 6:
                {
                    // Kind 6 builds a column showing the caller name as a labeled value, followed
                    // by two selectable options: one whose text includes the caller name, and one
                    // for all. Which option is marked comes from requestKind.
                    String callerName = (String) firstCapture;
                    RequestKind requestKind = (RequestKind) secondCapture;
                    bj1 onSelectKind = (bj1) thirdCapture;
                    zk0 columnScope = (zk0) scopeArg;
                    ho0 composerBase = (ho0) composerArg;
                    int flags = (Integer) changedArg;
                    columnScope.getClass();
                    boolean shouldRender = (flags & 0x11) != 16;
                    int forceFlag = flags & 1;
                    pk1 composer = (pk1) composerBase;
                    if (composer.R(forceFlag, shouldRender)) {
                        wi2 padded = hk4.M(modifier, 16.0F);
                        yk0 columnPolicy = wk0.a(hk4.c, ea.g0, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        n23 locals = composer.l();
                        wi2 materialized = es.U(composer, padded);
                        ao0.i.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        we2.x(composer, ea.v0, columnPolicy);
                        we2.x(composer, ea.u0, locals);
                        Integer keyValue = compositeKey;
                        we2.x(composer, ea.w0, keyValue);
                        we2.v(composer);
                        we2.x(composer, ea.t0, materialized);
                        df2.labeledValue(j42.A(2131689888, composer), callerName, null, composer, 0, 4);
                        t22.b(composer, yr3.d(modifier, 8.0F));
                        // The caller name fills the format argument of the first option's text.
                        String specificLabel = j42.B(2131689907, new Object[]{callerName}, composer);
                        // SPECIFIC and ALL each mark one option. Any other RequestKind value
                        // leaves both options unselected.
                        boolean specificSelected = requestKind == RequestKind.SPECIFIC;
                        // Both actions capture the same onSelectKind and are rebuilt only when it
                        // changes. ClickableItem kinds 6 and 7 tell the two choices apart.
                        boolean specificChanged = composer.f(onSelectKind);
                        Object specificAction = composer.O();
                        if (specificChanged || specificAction == emptySlot) {
                            ClickableItem item = new ClickableItem((byte) 6);
                            specificAction = item;
                            item.firstCapture = onSelectKind;
                            VarHandle.storeStoreFence();
                            composer.k0(specificAction);
                        }
                        df2.selectableOption(specificLabel, specificSelected, (zi1) specificAction, composer, 0);
                        String allLabel = j42.A(2131689906, composer);
                        boolean allSelected = requestKind == RequestKind.ALL;
                        boolean allChanged = composer.f(onSelectKind);
                        Object allAction = composer.O();
                        if (allChanged || allAction == emptySlot) {
                            ClickableItem item = new ClickableItem((byte) 7);
                            allAction = item;
                            item.firstCapture = onSelectKind;
                            VarHandle.storeStoreFence();
                            composer.k0(allAction);
                        }
                        df2.selectableOption(allLabel, allSelected, (zi1) allAction, composer, 0);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 7:
                {
                    // Kind 7 emits one menu item per PermissionDuration in the list, directly in
                    // the caller's scope without a wrapping layout node.
                    Iterable durations = (List) firstCapture;
                    bj1 onSelectDuration = (bj1) thirdCapture;
                    MutableState menuState = (MutableState) secondCapture;
                    zk0 columnScope = (zk0) scopeArg;
                    ho0 composerBase = (ho0) composerArg;
                    int flags = (Integer) changedArg;
                    columnScope.getClass();
                    // The ternary with skipDefault, which is false, gives the same result as the
                    // plain test used by the other cases.
                    boolean shouldRender = (flags & 0x11) != 16 ? true : skipDefault;
                    int forceFlag = flags & 1;
                    pk1 composer = (pk1) composerBase;
                    if (composer.R(forceFlag, shouldRender)) {
                        for (PermissionDuration duration : (Iterable<PermissionDuration>) durations) {
                            ComposeUtils2 label = new ComposeUtils2((byte) 1);
                            label.firstCapture = duration;
                            VarHandle.storeStoreFence();
                            // The label body ComposeUtils2 kind 1 is wrapped by q94.Z with a fixed
                            // key constant that is the same for every duration in the loop.
                            km0 text = q94.Z(1794086837, label, composer);
                            // The item's action is rebuilt when onSelectDuration or the duration's
                            // ordinal changes. VisibilityToggleAction kind 2 captures the
                            // callback, the duration and menuState.
                            boolean changed = composer.f(onSelectDuration) | composer.d(duration.ordinal());
                            Object remembered = composer.O();
                            if (changed || remembered == emptySlot) {
                                VisibilityToggleAction action = new VisibilityToggleAction((byte) 2);
                                remembered = action;
                                action.firstCapture = onSelectDuration;
                                action.secondCapture = duration;
                                action.thirdCapture = menuState;
                                VarHandle.storeStoreFence();
                                composer.k0(remembered);
                            }
                            ag.b(text, (zi1) remembered, null, false, null, null, composer, 6);
                        }
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 8:
                // Kind 8 is handled by renderSummary, which reads the subtitle, icon and title
                // from the three captures.
                return renderSummary(scopeArg, composerArg, changedArg);
            case 9:
                {
                    bj1 onSelect = (bj1) thirdCapture;
                    // Kind 9 emits a header item showing currentLabel, followed by one item per
                    // LensFacing entry. Every item's action works through onSelect and menuState.
                    String currentLabel = (String) firstCapture;
                    MutableState menuState = (MutableState) secondCapture;
                    zk0 columnScope = (zk0) scopeArg;
                    ho0 composerBase = (ho0) composerArg;
                    int flags = (Integer) changedArg;
                    columnScope.getClass();
                    boolean shouldRender = (flags & 0x11) != 16 ? true : skipDefault;
                    int forceFlag = flags & 1;
                    pk1 composer = (pk1) composerBase;
                    if (composer.R(forceFlag, shouldRender)) {
                        ShowKeyHelper headerText = new ShowKeyHelper((byte) 22);
                        headerText.firstCapture = currentLabel;
                        VarHandle.storeStoreFence();
                        km0 headerContent = q94.Z(-492619736, headerText, composer);
                        // The header action, ActionHandler kind 2 with onSelect and menuState, is
                        // rebuilt only when onSelect changes.
                        boolean headerChanged = composer.f(onSelect);
                        Object headerAction = composer.O();
                        if (headerChanged || headerAction == emptySlot) {
                            ActionHandler action = new ActionHandler((byte) 2);
                            headerAction = action;
                            action.firstCapture = onSelect;
                            action.secondCapture = menuState;
                            VarHandle.storeStoreFence();
                            composer.k0(headerAction);
                        }
                        ag.b(headerContent, (zi1) headerAction, null, false, null, null, composer, 6);
                        for (LensFacing option : (Iterable<LensFacing>) LensFacing.ENTRIES) {
                            ItemRenderer optionText = new ItemRenderer((byte) 6);
                            optionText.firstCapture = option;
                            VarHandle.storeStoreFence();
                            km0 optionContent = q94.Z(1650906134, optionText, composer);
                            // The per-option action, DispatchTask4 kind 29, captures onSelect, the
                            // option and menuState. It is rebuilt when onSelect or the option's
                            // ordinal changes.
                            boolean optionChanged = composer.f(onSelect) | composer.d(option.ordinal());
                            Object optionAction = composer.O();
                            if (optionChanged || optionAction == emptySlot) {
                                DispatchTask4 select = new DispatchTask4((byte) 29);
                                optionAction = select;
                                select.firstCapture = onSelect;
                                select.secondCapture = option;
                                select.thirdCapture = menuState;
                                VarHandle.storeStoreFence();
                                composer.k0(optionAction);
                            }
                            ag.b(optionContent, (zi1) optionAction, null, false, null, null, composer, 6);
                        }
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            default:
                {
                    // Every kind not handled above, including bytes of 10 and up and negative
                    // bytes, lands here. It builds a padded column listing WalletDescriptorInfo
                    // entries under a heading formatted with the list size.
                    List descriptors = (List) firstCapture;
                    bj1 primaryAction = (bj1) thirdCapture;
                    bj1 secondaryAction = (bj1) secondCapture;
                    zk0 columnScope = (zk0) scopeArg;
                    ho0 composerBase = (ho0) composerArg;
                    int flags = (Integer) changedArg;
                    columnScope.getClass();
                    boolean shouldRender = (flags & 0x11) != 16;
                    int forceFlag = flags & 1;
                    pk1 composer = (pk1) composerBase;
                    if (composer.R(forceFlag, shouldRender)) {
                        wi2 padded = hk4.M(modifier, 16.0F);
                        yk0 columnPolicy = wk0.a(hk4.c, ea.g0, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        n23 locals = composer.l();
                        wi2 materialized = es.U(composer, padded);
                        ao0.i.getClass();
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        we2.x(composer, ea.v0, columnPolicy);
                        we2.x(composer, ea.u0, locals);
                        Integer keyValue = compositeKey;
                        we2.x(composer, ea.w0, keyValue);
                        we2.v(composer);
                        we2.x(composer, ea.t0, materialized);
                        // The heading receives descriptors.size() as its format argument, so an
                        // empty list shows 0 and is followed by the placeholder below.
                        TextComposable.text(j42.B(2131690942, new Object[]{descriptors.size()}, composer), null, 0L, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, ((z94) composer.j(ba4.a)).h, composer, 0, 0, 131070);
                        t22.b(composer, yr3.d(modifier, 8.0F));
                        if (descriptors.isEmpty()) {
                            composer.a0(-478752306);
                            TextComposable.text(j42.A(2131690941, composer), null, ((nk0) composer.j(pk0.a)).s, 0L, null, null, 0L, null,
                                    0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                            composer.p(false);
                        } else {
                            composer.a0(-478542901);
                            Iterator iterator = descriptors.iterator();
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    kw1.E();
                                    throw null;
                                }
                                // Every row gets the same primaryAction and secondaryAction; only
                                // the descriptor passed in differs between rows.
                                DescriptorScreens.descriptorRow((WalletDescriptorInfo) item, primaryAction, secondaryAction,
                                        composer, WalletDescriptorInfo.$stable);
                                // Divider between entries, none after the last one
                                if (index < descriptors.size() - 1) {
                                    // For a list of 3, indices 0 and 1 satisfy index < 2 and get a
                                    // divider with 8 units of vertical padding. Index 2 takes the
                                    // empty a0 branch.
                                    composer.a0(-442299571);
                                    mm2.f(hk4.O(modifier, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
                                    composer.p(false);
                                } else {
                                    composer.a0(-442192900);
                                    composer.p(false);
                                }
                                index = nextIndex;
                            }
                            // Closes the a0 group of the non-empty branch. The following p(true)
                            // closes the column.
                            composer.p(false);
                        }
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
        }
    }

    /**
     * Sets only kind and leaves all three captures null. The creator assigns them directly, as c()
     * does for the action objects it builds, and must do so before c() runs.
     */
    public ScreenContentLambda(byte kind) {
        this.kind = kind;
    }
}
