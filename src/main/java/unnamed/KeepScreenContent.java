/*
 * Runs one of seventeen bodies from the single three-argument method c, picked by the byte given
 * to the constructor, and each body reads its captured value from the public payload field. Most
 * bodies take a scope, a composer and an int of change bits, test those bits, and then lay out
 * texts in a column and nested rows. The data shown is key details, an approver status, approval
 * fields, a backup summary, a peer list or announced xpubs grouped by share. The other bodies do
 * one of three things: forward their arguments to a stored handler, check and store a text
 * selection and return a Boolean, or build another lambda or modifier from captured values.
 * Callers must set payload to the type the chosen case casts to before calling c.
 */
package unnamed;

import io.privkey.keep.nip55.PermissionDuration;

import androidx.compose.runtime.MutableState;
import io.privkey.keep.nip55.Nip55Activity;
import io.privkey.keep.uniffi.AnnouncedXpubInfo;
import io.privkey.keep.uniffi.ApprovalField;
import io.privkey.keep.uniffi.ApproverStatus;
import io.privkey.keep.uniffi.BackupInfo;
import io.privkey.keep.uniffi.Keep_mobileKt;
import io.privkey.keep.uniffi.PeerInfo;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;

/**
 * Several lambda bodies in one class; the discriminator picks the body that runs.
 */
public final class KeepScreenContent implements qj1 {
    /**
     * Captured value for the selected body. It is assigned by the caller after construction, and
     * each case casts it to its own type (KeyDetails for 0, a Map for the default, and so on), so
     * a value of the wrong type makes that cast throw ClassCastException.
     */
    public Object payload;
    /**
     * Fixed at construction. Values 0 to 15 select their own case, and every other byte, negative
     * ones included, falls to the default body that renders xpub groups.
     */
    public final byte discriminator;

    /**
     * Only the selector is set here; payload stays null until the caller assigns it.
     */
    public KeepScreenContent(byte type) {
        discriminator = type;
    }

    /**
     * Returns Unit from the rendering and forwarding bodies, a Boolean from case 7, a
     * ScreenContentLambda from case 4 and a wi2 from case 15. What each argument means depends on
     * the case, and each case casts only the arguments it reads.
     */
    @Override
    public final Object c(Object arg0, Object arg1, Object arg2) {
        byte discriminator = this.discriminator;
        // Shared marker compared with the result of composer.O() in cases 10 and 15; when O()
        // returns this object, a new value is built and passed to k0.
        mr empty = go0.a;
        ti2 modifier = ti2.a;
        // Passed to composer.k for each node the rendering cases create, in the branch taken when
        // composer.S is true.
        xm1 nodeFactory = c22.L0;
        Unit unit = Unit.INSTANCE;
        switch (discriminator) {
            // Shows key details: a row with the title and label, an optional description, the
            // footer and the timestamp, inside a column padded 12.0F through hk4.M on yr3.a.
            case 0: {
                KeyDetails keyDetails = (KeyDetails) payload;
                zk0 scope = (zk0) arg0;
                ho0 rawComposer = (ho0) arg1;
                // changed is unboxed from arg2, so a null arg2 throws NullPointerException here;
                // the same holds in every case that unboxes it.
                int changed = (Integer) arg2;
                scope.getClass();
                // Skip when the parameters are unchanged and the composer allows skipping
                boolean shouldRender = (changed & 0x11) != 16;
                pk1 composer = (pk1) rawComposer;
                // Worked bits: changed = 16 gives 16 & 0x11 = 16, so shouldRender is false, while
                // 17 or 0 give a value other than 16 and make it true. Bit 0 of changed is also
                // passed to R separately.
                if (composer.R(changed & 1, shouldRender)) {
                    pb1 fillWidth = yr3.a;
                    wi2 padded = hk4.M(fillWidth, 12.0F);
                    yk0 columnPolicy = wk0.a(hk4.c, ea.g0, composer, 0);
                    // Long.hashCode XORs the high and low 32 bits, so a T of 0x100000002L gives 1
                    // ^ 2 = 3. The boxed result is later stored through the ea.w0 setter, and the
                    // row repeats this read so each node gets the value read just before it.
                    int keyHash = Long.hashCode(composer.T);
                    n23 locals = composer.l();
                    wi2 columnModifier = es.U(composer, padded);
                    ao0.i.getClass();
                    composer.d0();
                    // composer.S picks between k(nodeFactory) and n0(). Both paths then apply the
                    // same values in the same order: policy, locals, hash and modifier.
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    in0 setPolicy = ea.v0;
                    we2.x(composer, setPolicy, columnPolicy);
                    in0 setLocals = ea.u0;
                    we2.x(composer, setLocals, locals);
                    Integer boxedHash = keyHash;
                    in0 setHash = ea.w0;
                    we2.x(composer, setHash, boxedHash);
                    we2.v(composer);
                    in0 setModifier = ea.t0;
                    we2.x(composer, setModifier, columnModifier);
                    eh3 rowPolicy = dh3.a(hk4.e, ea.e0, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.T);
                    n23 rowLocals = composer.l();
                    wi2 rowModifier = es.U(composer, fillWidth);
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    we2.x(composer, setPolicy, rowPolicy);
                    we2.x(composer, setLocals, rowLocals);
                    // er0.u receives the row's hash together with the ea.w0 setter, in the place
                    // where the column above boxes keyHash and calls we2.x and then we2.v.
                    er0.u(rowKeyHash, composer, setHash, composer);
                    we2.x(composer, setModifier, rowModifier);
                    TextComposable.text(keyDetails.title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, t42.n(composer).i,
                            composer, 0, 0, 131070);
                    String label = keyDetails.label;
                    i54 labelStyle = t42.n(composer).o;
                    TextComposable.text(label, null, t42.k(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle,
                            composer, 0, 0, 131066);
                    // Each d0 in this file is later matched by one p(true). This first p(true)
                    // follows the row's d0, so only the title and label sit between that pair, and
                    // everything after it comes before the final p(true) that pairs with the
                    // column's d0.
                    composer.p(true);
                    // The description is rendered only when jw3.Q returns false for it. Both
                    // branches end in one p(false): the else branch calls a0 first, and this
                    // branch calls s90.r with 2.0F and the plain modifier.
                    if (!jw3.Q(keyDetails.description)) {
                        s90.r(2.0F, -132318438, composer, composer, modifier);
                        String description = keyDetails.description;
                        i54 descriptionStyle = t42.n(composer).l;
                        TextComposable.text(description, null, t42.k(composer).s, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                                descriptionStyle, composer, 0, 24960, 110586);
                        composer.p(false);
                    } else {
                        composer.a0(-131957102);
                        composer.p(false);
                    }
                    t22.b(composer, yr3.d(modifier, 4.0F));
                    TextComposable.text(keyDetails.footer, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, t42.n(composer).k,
                            composer, 0, 0, 131070);
                    t22.b(composer, yr3.d(modifier, 4.0F));
                    // Integer division drops the remainder before formatting, so a timestamp of
                    // 5,500 becomes 5 and 999 becomes 0.
                    String detailed = Keep_mobileKt.formatTimestampDetailed(keyDetails.timestamp / 1000L);
                    i54 timestampStyle = t42.n(composer).o;
                    TextComposable.text(detailed, null, t42.k(composer).s, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            timestampStyle, composer, 0, 0, 131066);
                    composer.p(true);
                } else {
                    // When R returns false, nothing is laid out and U() is the only further call
                    // on the composer. The same else shape ends every case that calls R.
                    composer.U();
                }
                return unit;
            }
            // Renders an approver status: optional label, optional fingerprint, one line per relay
            // and optional epoch, in a column whose arrangement comes from hk4.W(4.0F) and whose
            // padding is 16.0F.
            case 1: {
                ApproverStatus approverStatus = (ApproverStatus) payload;
                zk0 scope = (zk0) arg0;
                ho0 rawComposer = (ho0) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                boolean shouldRender = (changed & 0x11) != 16;
                pk1 composer = (pk1) rawComposer;
                if (composer.R(changed & 1, shouldRender)) {
                    wi2 padded = hk4.M(modifier, 16.0F);
                    yk0 columnPolicy = wk0.a(hk4.W(4.0F), ea.g0, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    n23 locals = composer.l();
                    wi2 columnModifier = es.U(composer, padded);
                    ao0.i.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    we2.x(composer, ea.v0, columnPolicy);
                    we2.x(composer, ea.u0, locals);
                    Integer boxedHash = keyHash;
                    we2.x(composer, ea.w0, boxedHash);
                    we2.v(composer);
                    we2.x(composer, ea.t0, columnModifier);
                    String label = approverStatus.getLabel();
                    // Label and fingerprint are optional. Each branch of a null check calls a0
                    // with its own constant, and each path ends with exactly one p(false), so the
                    // call pairing is the same whether or not the value is present.
                    if (label == null) {
                        composer.a0(-1389919239);
                    } else {
                        composer.a0(-1389919238);
                        TextComposable.text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((z94) composer.j(ba4.a)).h, composer, 0, 0, 131070);
                    }
                    composer.p(false);
                    String fingerprint = approverStatus.getFingerprint();
                    if (fingerprint == null) {
                        composer.a0(-1389823015);
                        composer.p(false);
                    } else {
                        composer.a0(-1389823014);
                        TextComposable.text(j42.B(2131689590, new Object[]{fingerprint}, composer), null, 0L, 0L, null, a04.c, 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262014);
                        composer.p(false);
                    }
                    // Relays are iterated between their own a0 and p(false) calls; an empty relay
                    // list renders nothing there but still makes both calls.
                    composer.a0(509361162);
                    Iterator<String> iterator = approverStatus.getRelays().iterator();
                    while (iterator.hasNext()) {
                        TextComposable.text(iterator.next(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((z94) composer.j(ba4.a)).l, composer, 0, 0, 131070);
                    }
                    composer.p(false);
                    // When the epoch is present, its s field is the only format argument passed to
                    // j42.B; a null epoch skips the text but keeps the a0 and p(false) pair.
                    ia4 epoch = approverStatus.getEpoch_6VbMDqA();
                    if (epoch == null) {
                        composer.a0(-1389582827);
                    } else {
                        composer.a0(-1389582826);
                        TextComposable.text(j42.B(2131689582, new Object[]{epoch.s}, composer), null, 0L, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Renders a heading and then one renderApprovalField call per element of the ArrayList
            // payload, in index order, passing ApprovalField.$stable as the last argument.
            case 2: {
                ArrayList approvalFields = (ArrayList) payload;
                zk0 scope = (zk0) arg0;
                ho0 rawComposer = (ho0) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                boolean shouldRender = (changed & 0x11) != 16;
                pk1 composer = (pk1) rawComposer;
                if (composer.R(changed & 1, shouldRender)) {
                    wi2 padded = hk4.M(modifier, 12.0F);
                    yk0 columnPolicy = wk0.a(hk4.W(8.0F), ea.g0, composer, 6);
                    int keyHash = Long.hashCode(composer.T);
                    n23 locals = composer.l();
                    wi2 columnModifier = es.U(composer, padded);
                    ao0.i.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    we2.x(composer, ea.v0, columnPolicy);
                    we2.x(composer, ea.u0, locals);
                    Integer boxedHash = keyHash;
                    we2.x(composer, ea.w0, boxedHash);
                    we2.v(composer);
                    we2.x(composer, ea.t0, columnModifier);
                    TextComposable.text(j42.A(2131689633, composer), null, ((nk0) composer.j(pk0.a)).j, 0L, ig1.X, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 1572864, 0, 262074);
                    composer.a0(566514495);
                    // size is read once before the loop, so the list must keep its length while
                    // this runs. With an empty list, only the heading and the a0 and p(false) pair
                    // remain.
                    int size = approvalFields.size();
                    int index = 0;
                    while (index < size) {
                        Object field = approvalFields.get(index);
                        index++;
                        ComposeHelpers2.renderApprovalField((ApprovalField) field, composer, ApprovalField.$stable);
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Shows a backup summary: a heading, a t22.b call with a 4.0F yr3.d modifier, then the
            // key, share and descriptor counts and the creation value, each as one formatted text
            // in the same style from ba4.a.
            case 3: {
                BackupInfo backupInfo = (BackupInfo) payload;
                zk0 scope = (zk0) arg0;
                ho0 rawComposer = (ho0) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                boolean shouldRender = (changed & 0x11) != 16;
                pk1 composer = (pk1) rawComposer;
                if (composer.R(changed & 1, shouldRender)) {
                    wi2 padded = hk4.M(modifier, 12.0F);
                    yk0 columnPolicy = wk0.a(hk4.c, ea.g0, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    n23 locals = composer.l();
                    wi2 columnModifier = es.U(composer, padded);
                    ao0.i.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    we2.x(composer, ea.v0, columnPolicy);
                    we2.x(composer, ea.u0, locals);
                    Integer boxedHash = keyHash;
                    we2.x(composer, ea.w0, boxedHash);
                    we2.v(composer);
                    we2.x(composer, ea.t0, columnModifier);
                    String title = j42.A(2131689669, composer);
                    iv3 typography = ba4.a;
                    TextComposable.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((z94) composer.j(typography)).i, composer, 0, 0, 131070);
                    t22.b(composer, yr3.d(modifier, 4.0F));
                    // Each count getter's value is passed unchanged as the single format argument
                    // to j42.B, along with its own constant.
                    TextComposable.text(j42.B(2131689654, new Object[]{backupInfo.getKeyCount_pVg5ArA()}, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, ((z94) composer.j(typography)).l, composer, 0, 0,
                            131070);
                    TextComposable.text(j42.B(2131689668, new Object[]{backupInfo.getShareCount_pVg5ArA()}, composer), null, 0L, 0L,
                            null, null, 0L, null, 0L, 0, false, 0, 0, ((z94) composer.j(typography)).l, composer, 0, 0,
                            131070);
                    TextComposable.text(j42.B(2131689650, new Object[]{backupInfo.getDescriptorCount_pVg5ArA()}, composer), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((z94) composer.j(typography)).l, composer, 0,
                            0, 131070);
                    TextComposable.text(j42.B(2131689649, new Object[]{backupInfo.getCreatedAt()}, composer), null, 0L, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, ((z94) composer.j(typography)).l, composer, 0, 0,
                            131070);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Returns a new ScreenContentLambda with selector 3 instead of rendering. It captures
            // arg2, the h20 payload and the jm3 scope in that order, and ignores arg1.
            case 4: {
                h20 source = (h20) payload;
                jm3 scope = (jm3) arg0;
                ScreenContentLambda lambda = new ScreenContentLambda((byte) 3);
                lambda.firstCapture = arg2;
                lambda.secondCapture = source;
                lambda.thirdCapture = scope;
                // storeStoreFence keeps the three capture writes from being reordered after later
                // stores, such as the one that publishes the returned object. The same fence
                // follows the capture writes of every lambda or task built in this file.
                VarHandle.storeStoreFence();
                return lambda;
            }
            // Forwards only the Throwable to handler.f; arg1 is ignored, and the hs0 cast of arg2
            // only checks its type. A null throwable is passed through unchanged, since casting
            // null does not throw.
            case 5: {
                u81 handler = (u81) payload;
                Throwable throwable = (Throwable) arg0;
                hs0 context = (hs0) arg2;
                handler.f(throwable);
                return unit;
            }
            // Shows a count header built from peers.size(), then either one fallback text when the
            // list is empty or one renderPeerItem call per peer. With zero peers, the header still
            // receives 0 as its argument.
            case 6: {
                List peers = (List) payload;
                zk0 scope = (zk0) arg0;
                ho0 rawComposer = (ho0) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                boolean shouldRender = (changed & 0x11) != 16;
                pk1 composer = (pk1) rawComposer;
                if (composer.R(changed & 1, shouldRender)) {
                    wi2 padded = hk4.M(modifier, 16.0F);
                    yk0 columnPolicy = wk0.a(hk4.c, ea.g0, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    n23 locals = composer.l();
                    wi2 columnModifier = es.U(composer, padded);
                    ao0.i.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    we2.x(composer, ea.v0, columnPolicy);
                    we2.x(composer, ea.u0, locals);
                    Integer boxedHash = keyHash;
                    we2.x(composer, ea.w0, boxedHash);
                    we2.v(composer);
                    we2.x(composer, ea.t0, columnModifier);
                    TextComposable.text(j42.B(2131689958, new Object[]{peers.size()}, composer), null, 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, ((z94) composer.j(ba4.a)).h, composer, 0, 0, 131070);
                    t22.b(composer, yr3.d(modifier, 8.0F));
                    // Both branches call a0 with different constants and close with one p(false),
                    // so the pairing is the same whether or not there are peers.
                    if (peers.isEmpty()) {
                        composer.a0(749140260);
                        TextComposable.text(j42.A(2131689957, composer), null, ((nk0) composer.j(pk0.a)).s, 0L, null, null, 0L, null,
                                0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                        composer.p(false);
                    } else {
                        composer.a0(749281186);
                        Iterator iterator = peers.iterator();
                        while (iterator.hasNext()) {
                            ComposeHelpers2.renderPeerItem((PeerInfo) iterator.next(), composer, PeerInfo.$stable);
                        }
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            // arg0 and arg1 are offsets and arg2 is a flag. The result is true only when
            // fieldState.n0 is true, the pair differs from the current selection and both offsets
            // lie between 0 and the text length. In that case a new z34 built from the current
            // text and t22.c(start, end) is stored.
            case 7: {
                ds0 fieldState = (ds0) payload;
                int start = (Integer) arg0;
                int end = (Integer) arg1;
                boolean isTransformed = (Boolean) arg2;
                // Offsets from the transformed text are mapped back to the original text
                if (!isTransformed) {
                    // When the flag is false, both offsets pass through p0.m before any check, so
                    // the comparison and bounds test below apply to the mapped values.
                    start = fieldState.p0.m(start);
                    end = fieldState.p0.m(end);
                }
                boolean selectionChanged;
                if (fieldState.n0) {
                    // The current selection is packed into one long, with start in the upper 32
                    // bits and end in the lower 32. For 0x0000000300000007L, the shift gives 3 and
                    // the mask gives 7, so a request for (3, 7) is equal and returns false without
                    // touching q0 or l0.
                    long selection = fieldState.k0.b;
                    int rangeCompanion = a54.c;
                    if (start != (int) (selection >> 32) || end != (int) (selection & 0xffffffffL)) {
                        // min and max make the test independent of order, so (6, 2) is checked
                        // like (2, 6). With k0.a.H of length 5, the pair (2, 6) fails because 6 >
                        // 5, and any negative offset fails the min test.
                        if (Math.min(start, end) >= 0
                                && Math.max(start, end) <= fieldState.k0.a.H.length()) {
                            // A non-empty range with the flag false calls q0.e(true). An empty
                            // range, or any range with the flag true, instead calls u(false) and
                            // r(bn1.None), the same two calls made when the bounds test fails.
                            if (!isTransformed && start != end) {
                                fieldState.q0.e(true);
                            } else {
                                q34 manager = fieldState.q0;
                                manager.u(false);
                                manager.r(bn1.None);
                            }
                            // The value passed to l0.v.f reuses k0.a, so only the range differs
                            // from the current state. This is the only path that returns true.
                            fieldState.l0.v.f(new z34(fieldState.k0.a, t22.c(start, end), null));
                            selectionChanged = true;
                        } else {
                            q34 manager = fieldState.q0;
                            manager.u(false);
                            manager.r(bn1.None);
                            selectionChanged = false;
                        }
                    } else {
                        selectionChanged = false;
                    }
                } else {
                    selectionChanged = false;
                }
                return selectionChanged;
            }
            // Only the c field of the second x43 reaches the callback, through qt2.a; the first
            // x43 and the qt2 argument are cast and otherwise unused.
            case 8: {
                o92 offsetCallback = (o92) payload;
                x43 previous = (x43) arg0;
                x43 change = (x43) arg1;
                qt2 offset = (qt2) arg2;
                offsetCallback.f(qt2.a(change.c));
                return unit;
            }
            // Chooses between two constants by whether the payload is an ActiveFlowState. Any
            // other FlowState, and a null payload, take the second constant, since instanceof is
            // false for null.
            case 9: {
                FlowState flowState = (FlowState) payload;
                fh3 rowScope = (fh3) arg0;
                ho0 rawComposer = (ho0) arg1;
                int changed = (Integer) arg2;
                rowScope.getClass();
                boolean shouldRender = (changed & 0x11) != 16;
                pk1 composer = (pk1) rawComposer;
                if (composer.R(changed & 1, shouldRender)) {
                    TextComposable.text(j42.A(flowState instanceof ActiveFlowState ? 2131690426 : 2131690422, composer), null, 0L,
                            0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Adds one item per entry of RequestItem.ITEMS inside a row scope. Each item is marked
            // selected by comparing its route with the current destination and gets a remembered
            // click task plus icon and label lambdas.
            case 10: {
                hn2 navController = (hn2) payload;
                fh3 rowScope = (fh3) arg0;
                ho0 rawComposer = (ho0) arg1;
                int changed = (Integer) arg2;
                rowScope.getClass();
                // When bits 1 and 2 of changed are both clear, one of them is set from
                // composer.f(rowScope): 4 when it returns true, 2 otherwise. For example, changed
                // = 0 with f returning true becomes 4.
                if ((changed & 6) == 0) {
                    changed |= ((pk1) rawComposer).f(rowScope) ? 4 : 2;
                }
                // The mask now also covers bit 1: changed = 18 gives 18 & 0x13 = 18 and
                // shouldRender false, while changed = 4 gives 0 and true.
                boolean shouldRender = (changed & 0x13) != 18;
                int skipFlag = changed & 1;
                pk1 composer = (pk1) rawComposer;
                if (composer.R(skipFlag, shouldRender)) {
                    lq3 entryFlow = navController.b.z;
                    // The current entry is the value from i12.y over a ga3 built from
                    // navController.b.z. When it is null, destination stays null and no item is
                    // marked selected.
                    nm2 entry = (nm2) i12.y(new ga3(entryFlow, null), null, composer, 48, 2).getValue();
                    an2 destination;
                    if (entry != null) {
                        destination = entry.H;
                    } else {
                        destination = null;
                    }
                    for (RequestItem item : (List<RequestItem>) RequestItem.ITEMS) {
                        // Selected when any destination in the current hierarchy has the item's route
                        boolean selected = false;
                        if (destination != null) {
                            int destinationCompanion = an2.Q;
                            Iterator iterator = i12.G(destination).iterator();
                            while (iterator.hasNext()) {
                                if (lw1.x((String) ((an2) iterator.next()).H.e, item.route)) {
                                    selected = true;
                                    break;
                                }
                            }
                        }
                        // Uses | rather than ||, so h runs for both navController and item on
                        // every pass, even when the first call returns true.
                        boolean inputsChanged = composer.h(navController) | composer.h(item);
                        Object remembered = composer.O();
                        // A new DispatchTask with selector 3, capturing navController and item,
                        // replaces the remembered one only when a check returned true or O() gave
                        // the empty marker. Otherwise the object from an earlier pass is reused as
                        // the click handler.
                        if (inputsChanged || remembered == empty) {
                            DispatchTask task = new DispatchTask((byte) 3);
                            remembered = task;
                            task.firstCapture = navController;
                            task.secondCapture = item;
                            VarHandle.storeStoreFence();
                            composer.k0(remembered);
                        }
                        zi1 onClick = (zi1) remembered;
                        ComposeLambda2 iconLambda = new ComposeLambda2((byte) 0);
                        iconLambda.firstCapture = item;
                        VarHandle.storeStoreFence();
                        // Icon and label lambdas are created anew for each item on every pass,
                        // both capturing the same item, and each is wrapped by q94.Z with its own
                        // integer constant.
                        km0 icon = q94.Z(59199424, iconLambda, composer);
                        ComposeLambda2 labelLambda = new ComposeLambda2((byte) 1);
                        labelLambda.firstCapture = item;
                        VarHandle.storeStoreFence();
                        // The flags keep bits 1 to 3 of changed and add 0x180c00, so changed = 4
                        // gives 0x180c04.
                        zn2.b(rowScope, selected, onClick, icon, null, false, q94.Z(-261814371, labelLambda, composer),
                                false, null, composer, changed & 0xe | 0x180c00);
                    }
                } else {
                    composer.U();
                }
                return unit;
            }
            // Ignores all three arguments. It sets owner's entry in jm2.i to null and only then
            // calls owner.f(null).
            case 11: {
                jm2 owner = (jm2) payload;
                Throwable throwable = (Throwable) arg0;
                Unit result = (Unit) arg1;
                hs0 context = (hs0) arg2;
                jm2.i.set(owner, null);
                owner.f(null);
                return unit;
            }
            // Passes the three arguments straight to nip55Activity.handleRequest.
            case 12: {
                Nip55Activity nip55Activity = (Nip55Activity) payload;
                PermissionDuration shareDuration = (PermissionDuration) arg0;
                List permissions = (List) arg1;
                RequestKind requestKind = (RequestKind) arg2;
                // The two getClass calls throw NullPointerException for a null duration or list
                // before the request is made; requestKind is passed on without that check.
                shareDuration.getClass();
                permissions.getClass();
                nip55Activity.handleRequest(shareDuration, permissions, requestKind);
                return unit;
            }
            // Renders only the title, with 16.0F padding from hk4.M and a color taken from the z
            // field of the pk0.a value.
            case 13: {
                LabelHolder labelHolder = (LabelHolder) payload;
                zk0 scope = (zk0) arg0;
                ho0 rawComposer = (ho0) arg1;
                int changed = (Integer) arg2;
                scope.getClass();
                boolean shouldRender = (changed & 0x11) != 16;
                pk1 composer = (pk1) rawComposer;
                if (composer.R(changed & 1, shouldRender)) {
                    TextComposable.text(labelHolder.title, hk4.M(modifier, 16.0F), ((nk0) composer.j(pk0.a)).z, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, composer, 48, 0, 262136);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Calls cancelable.b() whatever the throwable and result are; the three arguments are
            // only cast.
            case 14: {
                xn3 cancelable = (xn3) payload;
                Throwable throwable = (Throwable) arg0;
                Unit result = (Unit) arg1;
                hs0 context = (hs0) arg2;
                cancelable.b();
                return unit;
            }
            // Returns a modifier rather than Unit. It remembers a size state, a center task and a
            // size callback, captures the last two in a ComposeLambda with selector 9, and
            // combines that with the wi2 argument through es.G. The opening a0 call and the
            // closing p(false) enclose all composer work in this case.
            case 15: {
                q34 manager = (q34) payload;
                wi2 baseModifier = (wi2) arg0;
                ho0 rawComposer = (ho0) arg1;
                ((Integer) arg2).getClass();
                pk1 composer = (pk1) rawComposer;
                composer.a0(1980580247);
                my0 density = (my0) composer.j(wo0.h);
                Object rememberedSize = composer.O();
                // The size state is created once, starting from lv1.a(0L). Only the empty marker
                // triggers its creation, so later passes reuse the same state.
                if (rememberedSize == empty) {
                    rememberedSize = v12.u(lv1.a(0L));
                    composer.k0(rememberedSize);
                }
                MutableState sizeState = (MutableState) rememberedSize;
                boolean managerChanged = composer.h(manager);
                Object rememberedCenter = composer.O();
                // The center task, a DispatchTask with selector 17, is rebuilt when
                // composer.h(manager) returns true or nothing is stored yet. It holds the same
                // sizeState that the callback below captures.
                if (managerChanged || rememberedCenter == empty) {
                    DispatchTask task = new DispatchTask((byte) 17);
                    rememberedCenter = task;
                    task.firstCapture = manager;
                    task.secondCapture = sizeState;
                    VarHandle.storeStoreFence();
                    composer.k0(rememberedCenter);
                }
                zi1 center = (zi1) rememberedCenter;
                boolean densityChanged = composer.f(density);
                Object rememberedCallback = composer.O();
                // The callback is rebuilt based on composer.f(density) rather than h. It captures
                // density together with the shared sizeState.
                if (densityChanged || rememberedCallback == empty) {
                    LambdaHolder holder = new LambdaHolder((byte) 1);
                    rememberedCallback = holder;
                    holder.firstCapture = density;
                    holder.secondCapture = sizeState;
                    VarHandle.storeStoreFence();
                    composer.k0(rememberedCallback);
                }
                bj1 sizeCallback = (bj1) rememberedCallback;
                ok defaultStyle = en3.a;
                ComposeLambda composed = new ComposeLambda((byte) 9);
                composed.firstCapture = center;
                composed.secondCapture = sizeCallback;
                VarHandle.storeStoreFence();
                // composed is created fresh on every call, while center and sizeCallback come from
                // the remembered values above.
                wi2 result = es.G(baseModifier, composed);
                composer.p(false);
                return result;
            }
            // Renders announced xpubs grouped by share: a heading, then for each map entry a
            // header with the share index, each xpub with its fingerprint and optional label, and
            // a divider between groups.
            default: {
                in0 setModifier = ea.t0;
                in0 setHash = ea.w0;
                in0 setLocals = ea.u0;
                in0 setPolicy = ea.v0;
                lr topArrangement = hk4.c;
                Map xpubsByShare = (Map) payload;
                zk0 scope = (zk0) arg0;
                ho0 rawComposer = (ho0) arg1;
                int changed = (Integer) arg2;
                yy startAlignment = ea.g0;
                scope.getClass();
                boolean shouldRender = (changed & 0x11) != 16;
                int skipFlag = changed & 1;
                pk1 composer = (pk1) rawComposer;
                if (composer.R(skipFlag, shouldRender)) {
                    ti2 baseModifier = ti2.a;
                    wi2 padded = hk4.M(baseModifier, 16.0F);
                    yk0 columnPolicy = wk0.a(topArrangement, startAlignment, composer, 0);
                    int keyHash = Long.hashCode(composer.T);
                    n23 locals = composer.l();
                    wi2 columnModifier = es.U(composer, padded);
                    ao0.i.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.n0();
                    }
                    we2.x(composer, setPolicy, columnPolicy);
                    we2.x(composer, setLocals, locals);
                    er0.u(keyHash, composer, setHash, composer);
                    we2.x(composer, setModifier, columnModifier);
                    TextComposable.text(j42.A(2131690923, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            ((z94) composer.j(ba4.a)).h, composer, 0, 0, 131070);
                    t22.b(composer, yr3.d(baseModifier, 8.0F));
                    // entries is the list ck0.q0 returns for the map's entry set and an
                    // EntryComparator with selector 20. The loop and the divider test both read
                    // this list, so they agree on order and size.
                    List entries = ck0.q0((Iterable) xpubsByShare.entrySet(), new EntryComparator((byte) 20));
                    composer.a0(-1207624714);
                    Iterator iterator = entries.iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index starts at 0 and rises by one per entry, so it goes negative only
                        // if the count wraps past Integer.MAX_VALUE. Then kw1.E() runs and throw
                        // null raises a NullPointerException.
                        if (index < 0) {
                            kw1.E();
                            throw null;
                        }
                        Object[] formatArgs = new Object[1];
                        Map.Entry entry = (Map.Entry) next;
                        short shareIndex = ((ka4) entry.getKey()).s;
                        Iterable xpubs = (List) entry.getValue();
                        // The short share index is widened without sign, so a stored -1 becomes
                        // 65535 and 5 stays 5; the header never gets a negative number.
                        formatArgs[0] = shareIndex & 0xffff;
                        String header = j42.B(2131690922, formatArgs, composer);
                        i54 headerStyle = ((z94) composer.j(ba4.a)).n;
                        TextComposable.text(header, null, ((nk0) composer.j(pk0.a)).a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                headerStyle, composer, 0, 0, 131066);
                        composer.a0(-1207614431);
                        for (AnnouncedXpubInfo info : (Iterable<AnnouncedXpubInfo>) xpubs) {
                            // Each xpub gets its own column, holding the xpub text and then a row
                            // with the fingerprint and optional label. The two p(true) calls after
                            // the label pair with this column's d0 and the row's d0.
                            wi2 itemPadding = hk4.P(baseModifier, 8.0F, 4.0F, 0.0F, 0.0F, 12);
                            yk0 itemPolicy = wk0.a(topArrangement, startAlignment, composer, 0);
                            int itemKeyHash = Long.hashCode(composer.T);
                            n23 itemLocals = composer.l();
                            wi2 itemModifier = es.U(composer, itemPadding);
                            ao0.i.getClass();
                            composer.d0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            we2.x(composer, setPolicy, itemPolicy);
                            we2.x(composer, setLocals, itemLocals);
                            er0.u(itemKeyHash, composer, setHash, composer);
                            we2.x(composer, setModifier, itemModifier);
                            String xpub = info.getXpub();
                            // Long keys are shortened for display
                            if (xpub.length() > 32) {
                                xpub = jw3.f0(32, xpub).concat("...");
                            }
                            iv3 typography = ba4.a;
                            TextComposable.text(xpub, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((z94) composer.j(typography)).l, composer, 0, 0, 131070);
                            eh3 rowPolicy = dh3.a(hk4.W(8.0F), ea.d0, composer, 6);
                            int rowKeyHash = Long.hashCode(composer.T);
                            n23 rowLocals = composer.l();
                            wi2 rowModifier = es.U(composer, baseModifier);
                            composer.d0();
                            if (composer.S) {
                                composer.k(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            we2.x(composer, setPolicy, rowPolicy);
                            we2.x(composer, setLocals, rowLocals);
                            er0.u(rowKeyHash, composer, setHash, composer);
                            we2.x(composer, setModifier, rowModifier);
                            String fingerprint = j42.B(2131690921, new Object[]{info.getFingerprint()}, composer);
                            i54 fingerprintStyle = ((z94) composer.j(typography)).o;
                            iv3 colorScheme = pk0.a;
                            TextComposable.text(fingerprint, null, ((nk0) composer.j(colorScheme)).s, 0L, null, null, 0L, null, 0L,
                                    0, false, 0, 0, fingerprintStyle, composer, 0, 0, 131066);
                            // A null label still makes the a0 and p(false) calls, using a
                            // different a0 constant than the case where a label is present.
                            String label = info.getLabel();
                            if (label == null) {
                                composer.a0(787169354);
                                composer.p(false);
                            } else {
                                composer.a0(787169355);
                                i54 labelStyle = ((z94) composer.j(typography)).o;
                                TextComposable.text(label, null, ((nk0) composer.j(colorScheme)).f, 0L, null, null, 0L, null, 0L, 0,
                                        false, 0, 0, labelStyle, composer, 0, 0, 131066);
                                composer.p(false);
                            }
                            composer.p(true);
                            composer.p(true);
                        }
                        composer.p(false);
                        // Divider between groups, not after the last one
                        if (index < entries.size() - 1) {
                            composer.a0(-2031172845);
                            mm2.f(hk4.O(baseModifier, 0.0F, 8.0F, 1), 0.0F, 0L, composer, 6, 6);
                            composer.p(false);
                        } else {
                            composer.a0(-2031073862);
                            composer.p(false);
                        }
                        index = nextIndex;
                    }
                    composer.p(false);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
