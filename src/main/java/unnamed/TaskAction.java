/*
 * Implements the one-method callback bj1 as a single class whose byte kind picks one of thirty
 * bodies in f. Each body casts first, second and the call argument to the types it expects. The
 * bodies range from building small holder or drawing objects to writing mutable state, forwarding
 * touch events, running database calls on a given connection, notifying listeners and tracking a
 * revoke mark in shared preferences. The byte-only constructor leaves first and second null, so
 * the creator must assign them before f runs, and with the right types for that kind.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import androidx.sqlite.SQLiteConnection;

import java.lang.invoke.VarHandle;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskAction implements bj1 {
    // selects which of the merged bodies f runs
    public final byte kind;
    /**
     * The meaning of first and second depends on kind; a wrong type fails with ClassCastException
     * only when f runs.
     */
    public Object first;
    public Object second;

    public TaskAction(byte b) {
        this.kind = b;
    }

    public TaskAction(zi1 action, ShareManager cryptoOps) {
        this.kind = (byte) 0;
        this.first = action;
        this.second = cryptoOps;
    }

    @Override
    public final Object f(Object obj) {
        // Any kind above 28 falls through to the default body, which builds an outline drawer.
        switch (this.kind) {
            case 0:
                zi1 action = (zi1) this.first;
                ShareManager cryptoOps = (ShareManager) this.second;
                String str = (String) obj;
                // getClass() throws NullPointerException for a null argument before the action
                // runs.
                str.getClass();
                // The action runs before the lookup, so its effect happens even if m then throws.
                action.a();
                return cryptoOps.m(str);
            case 1:
                bj1 callback = (bj1) this.second;
                final zi1 action2 = (zi1) this.first;
                final String str2 = (String) obj;
                str2.getClass();
                // The callback always gets the text; the action fires afterwards only when
                // jw3.J(str2, " ", false) returns true.
                callback.f(str2);
                if (jw3.J(str2, " ", false)) {
                    action2.a();
                }
                return ta4.a;
            case 2:
                StoredCredential storedCredential = (StoredCredential) this.first;
                DialogState dialogState = (DialogState) this.second;
                ((z01) obj).getClass();
                // The argument is only null-checked; the result is an ObserverResult of kind 6
                // carrying the credential and the dialog state.
                ObserverResult observerResult = new ObserverResult((byte) 6);
                observerResult.first = storedCredential;
                observerResult.second = dialogState;
                VarHandle.storeStoreFence();
                return observerResult;
            case 3:
                ClockState clockState = (ClockState) this.first;
                gj state = (gj) this.second;
                af3 drawScope = (af3) obj;
                float floatValue = ((ParcelableFloatState) clockState.c.k).getFloatValue();
                // The low 32 bits of k0 hold float bits. For example, with 200f there and a clock
                // value of 100f, the ratio passed on is (100 + 200) / 200 = 1.5.
                float intBitsToFloat = Float.intBitsToFloat((int) (drawScope.k0 & 4294967295L));
                // Nothing is set when either value is NaN or the low float is zero, which guards
                // the division below.
                if (!Float.isNaN(floatValue) && !Float.isNaN(intBitsToFloat) && intBitsToFloat != 0.0f) {
                    float floatValue2 = ((Number) state.d()).floatValue();
                    drawScope.i(Animator2.d(drawScope, floatValue2));
                    drawScope.j(Animator2.e(drawScope, floatValue2));
                    drawScope.o(FlowCollector2.o(0.5f, (floatValue + intBitsToFloat) / intBitsToFloat));
                }
                return ta4.a;
            case 4:
                String label = (String) this.second;
                zi1 onClick = (zi1) this.first;
                tn3 semantics = (tn3) obj;
                zx1[] properties = rn3.a;
                sn3 propertyKey = qn3.u;
                zx1 property = rn3.a[11];
                // Sets the qn3.u property to 1.0, applies the label through rn3.d, then registers
                // under gn3.b an action that wraps onClick.
                semantics.a(propertyKey, Float.valueOf(1.0f));
                rn3.d(semantics, label);
                ActionLambda actionLambda = new ActionLambda((byte) 0);
                actionLambda.first = onClick;
                VarHandle.storeStoreFence();
                semantics.a(gn3.b, new g1(null, actionLambda));
                return ta4.a;
            case 5:
                ((KeyMapping2) this.first).B((CancellationHolder) this.second, obj);
                return ta4.a;
            case 6:
                ObserverNode holder = (ObserverNode) this.first;
                BindingState bindingState = ((ObserverBinding) this.second).b;
                ObserverState observerState = (ObserverState) obj;
                observerState.getClass();
                Region2 region2 = observerState.a;
                // b and c are zeroed first, so when the holder is not an ObserverNodeKt they end
                // at zero while d and e stay untouched.
                region2.b = 0;
                region2.c = 0;
                if (holder instanceof ObserverNodeKt) {
                    int i = ObserverNode.Q;
                    // The loop stops early when lw1.x matches a node against the L field of the
                    // current node, or against null when there is none; only an exhausted
                    // iteration sets d and e.
                    Iterator it = FlowCollector2.G(holder).iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            int i2 = ObserverNodeKt.Y;
                            observerState.d = ApprovalChecks.o(bindingState.g()).H.a;
                            observerState.e = true;
                            break;
                        }
                        ObserverNode observerNode = (ObserverNode) it.next();
                        ObserverNode current = bindingState.f();
                        if (lw1.x(observerNode, current != null ? current.L : null)) {
                            break;
                        }
                    }
                }
                return ta4.a;
            case 7:
                ApprovalPrompter approvalPrompter = (ApprovalPrompter) this.first;
                InputEntry inputEntry = (InputEntry) this.second;
                z01 effectScope = (z01) obj;
                // ApprovalPrompter.b runs before the holder is built, and the returned ValueHolder
                // of kind 12 carries the same entry.
                ApprovalPrompter.b(approvalPrompter, inputEntry);
                ValueHolder holder2 = new ValueHolder((byte) 12);
                holder2.first = inputEntry;
                VarHandle.storeStoreFence();
                return holder2;
            case 8:
                LiveHolder liveHolder = (LiveHolder) this.first;
                ResultObserver resultObserver = (ResultObserver) this.second;
                z01 effectScope2 = (z01) obj;
                // Pairs the live holder with the observer in an ObserverResult of kind 7.
                ObserverResult observerResult2 = new ObserverResult((byte) 7);
                observerResult2.first = liveHolder;
                observerResult2.second = resultObserver;
                VarHandle.storeStoreFence();
                return observerResult2;
            case 9:
                ObserverBinding observerBinding = (ObserverBinding) this.first;
                g62 lifecycleOwner = (g62) this.second;
                z01 effectScope3 = (z01) obj;
                observerBinding.getClass();
                lifecycleOwner.getClass();
                BindingState bindingState2 = observerBinding.b;
                final LifecycleDispatcher lifecycleDispatcher = bindingState2.r;
                // Rebinding happens only when the owner changed: the dispatcher leaves the old
                // owner's registry, when both exist, before joining the new one, so it is not left
                // on the old owner.
                if (!lifecycleOwner.equals(bindingState2.n)) {
                    g62 previousOwner = bindingState2.n;
                    if (previousOwner != null) {
                        k62 registry = previousOwner.h();
                        if (registry != null) {
                            registry.f(lifecycleDispatcher);
                        }
                    }
                    bindingState2.n = lifecycleOwner;
                    lifecycleOwner.h().a(lifecycleDispatcher);
                }
                // A DisposeAction of kind 3 is returned whether or not the owner changed.
                return new DisposeAction((byte) 3);
            case 10:
                CipherServiceHolder cipherServiceHolder = (CipherServiceHolder) this.first;
                final SuspendRequest suspendRequest = (SuspendRequest) this.second;
                SQLiteConnection connection = (SQLiteConnection) obj;
                connection.getClass();
                // The connection is null-checked first, then passed with the request to w on
                // cipherServiceHolder.b.
                cipherServiceHolder.b.w(connection, suspendRequest);
                return ta4.a;
            case 11:
                BunkerConfig bunkerConfig = (BunkerConfig) this.first;
                final Nip55AuditLog nip55AuditLog = (Nip55AuditLog) this.second;
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                connection2.getClass();
                // Unlike kinds 10 and 13, this returns what x produces instead of ta4.a.
                return bunkerConfig.b.x(connection2, nip55AuditLog);
            case 12:
                Context context = (Context) this.first;
                String str3 = (String) this.second;
                ((PassphraseLookup) obj).getClass();
                // File.length() is 0 for a missing or empty file, so the message comes back only
                // when a non-empty database file exists; otherwise the result is null.
                return context.getDatabasePath(str3).length() > 0 ? "No stored db_passphrase for a database that exists" : null;
            case 13:
                KeyServiceHolder keyServiceHolder = (KeyServiceHolder) this.first;
                final Nip55Permission nip55Permission = (Nip55Permission) this.second;
                SQLiteConnection connection3 = (SQLiteConnection) obj;
                connection3.getClass();
                keyServiceHolder.b.w(connection3, nip55Permission);
                return ta4.a;
            case 14:
                qs0 scope = (qs0) this.first;
                vl2 mutableState = (vl2) this.second;
                ((l62) obj).getClass();
                // Obtains a job from if0.I with a ContinuationTask of kind 23 over the state, and
                // returns both in a PairHolder so the caller can reach them later.
                ou3 job = if0.I(scope, null, null, new ContinuationTask(mutableState, null, (byte) 23), 3);
                PairHolder pairHolder = new PairHolder();
                pairHolder.first = job;
                pairHolder.second = mutableState;
                VarHandle.storeStoreFence();
                return pairHolder;
            case 15:
                final String str4 = (String) this.first;
                final vl2 flags = (vl2) this.second;
                // A true argument stores fp3.w of the current set and str4; false stores fp3.t of
                // them.
                flags.setValue(((Boolean) obj).booleanValue() ? fp3.w((Set) flags.getValue(), str4) : fp3.t((Set) flags.getValue(), str4));
                return ta4.a;
            case 16:
                OffsetLayoutModifier offsetLayoutModifier = (OffsetLayoutModifier) this.first;
                Measurer measurer = (Measurer) this.second;
                p33 placeable = (p33) obj;
                // l0 chooses between the static p33.l and the instance call i; both place the
                // measurer at h0 and i0 converted through placeable.S, and i gets an extra 0f.
                if (offsetLayoutModifier.l0) {
                    p33.l(placeable, measurer, placeable.S(offsetLayoutModifier.h0), placeable.S(offsetLayoutModifier.i0));
                } else {
                    placeable.i(measurer, placeable.S(offsetLayoutModifier.h0), placeable.S(offsetLayoutModifier.i0), 0.0f);
                }
                return ta4.a;
            case 17:
                ApprovalPrompter approvalPrompter2 = (ApprovalPrompter) this.first;
                TouchState touchState = (TouchState) this.second;
                MotionEvent event = (MotionEvent) obj;
                // Masked action 0 is MotionEvent.ACTION_DOWN. Only a down event sets H:
                // Dispatching when the handler returns true, otherwise NotDispatching. Later
                // events reach the handler without changing H.
                if (event.getActionMasked() == 0) {
                    approvalPrompter2.H = ((Boolean) ((TouchHandler) touchState.g()).f(event)).booleanValue() ? DispatchState.Dispatching : DispatchState.NotDispatching;
                } else {
                    ((TouchHandler) touchState.g()).f(event);
                }
                return ta4.a;
            case 18:
                LiveHolder liveHolder2 = (LiveHolder) this.first;
                LiveHolder liveHolder3 = (LiveHolder) this.second;
                MeasureScope2 measureScope2 = (MeasureScope2) obj;
                // The ring is drawn at radius ConstValues.c / 2 less half the stroke, so its outer
                // edge sits on that radius. If y returned its input and c were 24, the radius
                // would be 12 - 1 = 11.
                float strokeWidth = measureScope2.y(2.0f);
                long color = ((PackedValue) liveHolder2.getValue()).a;
                float radius = measureScope2.y(ConstValues.c / 2.0f);
                float halfWidth = strokeWidth / 2.0f;
                Stroke2 stroke = new Stroke2(strokeWidth, 0.0f, 0, 0, 30);
                MeasureScope2.F(measureScope2, color, radius - halfWidth, 0L, stroke, 108);
                // The second circle, drawn with DefaultStroke.a, appears only when s11.b ranks the
                // s value of liveHolder3 above 0.
                if (s11.b(((s11) liveHolder3.getValue()).s, 0.0f) > 0) {
                    MeasureScope2.F(measureScope2, ((PackedValue) liveHolder2.getValue()).a, measureScope2.y(((s11) liveHolder3.getValue()).s) - halfWidth, 0L, DefaultStroke.a, 108);
                }
                return ta4.a;
            case 19:
                ((Recomposable) this.first).z(obj);
                ArrayTableData arrayTableData = (ArrayTableData) this.second;
                if (arrayTableData != null) {
                    arrayTableData.a(obj);
                }
                return ta4.a;
            case 20:
                final oa3 recomposer = (oa3) this.first;
                Throwable th = (Throwable) this.second;
                Throwable th2 = (Throwable) obj;
                // Under the recomposer's lock, e becomes th with th2 attached through h93.w,
                // unless th2 is null or a CancellationException. A null th leaves e null whatever
                // th2 is. The state u then moves to ShutDown.
                synchronized (recomposer.c) {
                    if (th != null) {
                        if (th2 != null) {
                            if (th2 instanceof CancellationException) {
                                th2 = null;
                            }
                            if (th2 != null) {
                                h93.w(th, th2);
                            }
                        }
                    } else {
                        th = null;
                    }
                    recomposer.e = th;
                    recomposer.u.k(null, ma3.ShutDown);
                }
                return ta4.a;
            case 21:
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.first;
                final RevokeMark revokeMark = (RevokeMark) this.second;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // compareAndSet lets each flag count once, so a repeated call does nothing. Under
                // the mark's lock, pending drops by one and a true result records a revocation.
                // When the last result is false and nothing was revoked, the key is removed, and a
                // failed commit throws. Example: pending 2 with two false results removes the key
                // on the second call.
                if (atomicBoolean.compareAndSet(false, true)) {
                    synchronized (revokeMark) {
                        int i3 = revokeMark.pending - 1;
                        revokeMark.pending = i3;
                        if (booleanValue) {
                            revokeMark.revokedCount++;
                            revokeMark.revoked = true;
                        } else if (i3 == 0) {
                            if (!revokeMark.revoked && !((SharedPreferences) revokeMark.preferences).edit().remove("revoke_all_on_start").commit()) {
                                throw new IllegalStateException("could not withdraw the revoke-all mark");
                            }
                        }
                    }
                }
                return ta4.a;
            case 22:
                ValueHolder2 valueHolder2 = (ValueHolder2) this.first;
                UnionOfRegions union = (UnionOfRegions) this.second;
                RegionShape region = (RegionShape) obj;
                // The region pair is published with a fence and stored into the value holder's
                // state.
                RegionPair regionPair = new RegionPair();
                regionPair.first = union;
                regionPair.second = region;
                VarHandle.storeStoreFence();
                valueHolder2.a.setValue(regionPair);
                return ta4.a;
            case 23:
                sk3 animationScope = (sk3) this.first;
                uk3 draggableState = (uk3) this.second;
                FlingInput flingInput = (FlingInput) obj;
                // A set b flips the direction (f3 = -1). The offset goes through Offset2.b with 1
                // for Horizontal and 2 otherwise, then through Offset2.g with f3.
                float f3 = flingInput.b ? -1.0f : 1.0f;
                long j2 = flingInput.a;
                if (draggableState.d == Kind.Horizontal) {
                    j2 = Offset2.b(j2, 0.0f, 1);
                } else {
                    j2 = Offset2.b(j2, 0.0f, 2);
                }
                animationScope.a(1, Offset2.g(j2, f3));
                return ta4.a;
            case 24:
                Measurer measurer2 = (Measurer) this.first;
                Params params = (Params) this.second;
                p33.o((p33) obj, measurer2, params.A0);
                return ta4.a;
            case 25:
                final List list = (List) this.first;
                ListOwner owner = (ListOwner) this.second;
                Throwable th3 = (Throwable) obj;
                // A non-null throwable goes to each listener's o0; otherwise each listener gets b0
                // with ta4.a. Only afterwards are the same listeners removed from owner.X under
                // owner.M, so the notifications run outside that lock.
                if (th3 != null) {
                    for (Object listener : list) {
                        ((Listener) listener).o0(th3);
                    }
                } else {
                    for (Object listener : list) {
                        ((Listener) listener).b0(ta4.a);
                    }
                }
                synchronized (owner.M) {
                    owner.X.removeAll(list);
                }
                return ta4.a;
            case 26:
                HashMap hashMap = (HashMap) this.first;
                ScopeProvider scopeProvider = (ScopeProvider) this.second;
                RequiredFeature requiredFeature = (RequiredFeature) obj;
                requiredFeature.getClass();
                // The feature is the map key, and o receives both halves of its pair. A missing
                // entry goes to ErrorHelper.fail, and null is returned only if that call returns.
                Object obj2 = hashMap.get(requiredFeature);
                if (obj2 != null) {
                    Pair2 pair2 = (Pair2) obj2;
                    return requiredFeature.o(scopeProvider, pair2.a, pair2.b);
                }
                ErrorHelper.fail("Required value was null.");
                return null;
            case 27:
                ValueSink valueSink = (ValueSink) this.first;
                MappingHolder mappingHolder = (MappingHolder) this.second;
                StateEntry stateEntry = (StateEntry) obj;
                // Sends the entry's current value, together with the mapping of its f field
                // through mappingHolder.b, to the sink.
                valueSink.e(stateEntry.e.getValue(), mappingHolder.b.f(stateEntry.f));
                return ta4.a;
            case 28:
                ScaleHolder scaleHolder = (ScaleHolder) this.first;
                vl2 sizeState = (vl2) this.second;
                wr3 size = (wr3) obj;
                float scale = ((Number) scaleHolder.c0.getValue()).floatValue();
                // The packed size keeps width float bits in the high 32 bits and height in the low
                // 32 bits, and both are scaled by c0. For example, 100x50 at scale 2 gives
                // 200x100.
                float width = Float.intBitsToFloat((int) (size.a >> 32)) * scale;
                float height = Float.intBitsToFloat((int) (size.a & 4294967295L)) * scale;
                // The state is written only when a component differs, so an unchanged size causes
                // no update.
                if (Float.intBitsToFloat((int) (((wr3) sizeState.getValue()).a >> 32)) != width
                        || Float.intBitsToFloat((int) (((wr3) sizeState.getValue()).a & 4294967295L)) != height) {
                    // Masking the height bits to 32 keeps a negative float's sign extension from
                    // overwriting the width in the high half.
                    sizeState.setValue(wr3.a((((long) Float.floatToRawIntBits(width)) << 32)
                            | (((long) Float.floatToRawIntBits(height)) & 4294967295L)));
                }
                return ta4.a;
            default:
                vp3 shape = (vp3) this.first;
                OutlineStyle outlineStyle = (OutlineStyle) this.second;
                p50 cacheScope = (p50) obj;
                // The outline comes from the shape at cacheScope.s's size and layout direction. It
                // is wrapped with the style in an OutlineDrawer, that in a ContentDrawer of kind
                // 18, and the result of cacheScope.a is returned.
                y22 outline = shape.a(cacheScope.s.d(), cacheScope.s.getLayoutDirection(), cacheScope);
                OutlineDrawer outlineDrawer = new OutlineDrawer((byte) 0);
                outlineDrawer.first = outline;
                outlineDrawer.second = outlineStyle;
                VarHandle.storeStoreFence();
                ContentDrawer contentDrawer = new ContentDrawer((byte) 18);
                contentDrawer.first = outlineDrawer;
                VarHandle.storeStoreFence();
                return cacheScope.a(contentDrawer);
        }
    }
}
