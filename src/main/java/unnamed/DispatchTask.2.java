/*
 * Runs one of twenty small actions chosen by kind, reading its two inputs from the untyped fields
 * arg1 and arg2 and casting them to the types that action expects. The actions include navigating
 * to a route, walking a chain of modifier nodes, updating approver lists and session entries,
 * checking camera stream use cases, visiting slots of an open-addressed table and computing a text
 * handle position. kind is fixed at construction, while the argument fields are public and may be
 * set after the one-argument constructor. get is the only entry point: most branches return
 * Unit.INSTANCE, some return a value or null, and every throwable raised inside is rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraCharacteristics;
import android.net.Uri;
import android.os.Bundle;
import android.view.textclassifier.TextClassification;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.uniffi.DescriptorProposal;
import io.privkey.keep.uniffi.KeepMobile;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class DispatchTask implements ValueSupplier {
    /**
     * Chooses the branch taken by get; 0 to 18 each have their own case, and any other value takes
     * the default branch.
     */
    public final byte kind;
    /**
     * Both arguments are untyped and get casts them to what the chosen kind needs, so a wrong type
     * fails there with ClassCastException.
     */
    public Object arg1;
    public Object arg2;

    public DispatchTask(Object a, Object v, byte kind) {
        this.kind = kind;
        this.arg1 = a;
        this.arg2 = v;
    }

    /**
     * Leaves arg1 and arg2 null; callers assign them directly before get when the kind reads them.
     */
    public DispatchTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        try {
            switch (kind) {
                case 0: {
                    // Returns whatever ensureFrostManager gives for the KeepMobile argument.
                    return ((KeepMobileApp) arg1).ensureFrostManager((KeepMobile) arg2);
                }
                case 1: {
                    final ScopeFactory c = (ScopeFactory) arg1;
                    final AnimatableState ob = (AnimatableState) arg2;
                    // Nothing is walked unless bit 0x8 is set in the aggregateMask of the chain's
                    // head node.
                    final PoolConfig y0 = c.nodes;
                    if ((((ModifierNode) y0.head).aggregateMask & 0x8) != 0x0) {
                        // The outer loop starts at the tail and follows next links, handling only
                        // nodes whose own kindMask has bit 0x8.
                        for (ModifierNode modifierNode = (TailNode) y0.tail; modifierNode != null; modifierNode = modifierNode.next) {
                            if ((modifierNode.kindMask & 0x8) != 0x0) {
                                ModifierNode modifierNode3 = modifierNode;
                                ObjectList zl = null;
                                // Walks the delegated nodes depth-first, keeping extra branches on a stack.
                                while (modifierNode3 != null) {
                                    if (modifierNode3 instanceof DrawModifierNode) {
                                        final DrawModifierNode kn = (DrawModifierNode) modifierNode3;
                                        // ob.value is shared across the whole walk: wantsFirst
                                        // swaps in a fresh NodeFlags with enterFlag set, and every
                                        // node visited later sees that new object.
                                        if (kn.wantsFirst()) {
                                            final NodeFlags hn = new NodeFlags();
                                            ob.value = hn;
                                            hn.enterFlag = true;
                                        }
                                        // wantsLast sets exitFlag on whichever NodeFlags ob holds
                                        // at this point, which is the fresh one when wantsFirst
                                        // also returned true.
                                        if (kn.wantsLast()) {
                                            ((NodeFlags) ob.value).exitFlag = true;
                                        }
                                        // apply gets the current shared value, which is still
                                        // whatever ob held before the walk if no node has replaced
                                        // it yet.
                                        kn.apply((NodeSnapshot) ob.value);
                                    }
                                    else if ((modifierNode3.kindMask & 0x8) != 0x0 && modifierNode3 instanceof ModifierNodeBase) {
                                        // A delegating node's children are scanned for bit 0x8.
                                        // The first match is followed directly without a stack;
                                        // from the second match on, the held node and each further
                                        // match are pushed onto zl, which is created once with
                                        // room for 16.
                                        int n = 0;
                                        for (ModifierNode i = ((ModifierNodeBase) modifierNode3).childHead; i != null; i = i.sibling) {
                                            if ((i.kindMask & 0x8) != 0x0) {
                                                ++n;
                                                if (n == 1) {
                                                    modifierNode3 = i;
                                                }
                                                else {
                                                    if (zl == null) {
                                                        zl = new ObjectList(new ModifierNode[16]);
                                                    }
                                                    if (modifierNode3 != null) {
                                                        zl.add(modifierNode3);
                                                        modifierNode3 = null;
                                                    }
                                                    zl.add(i);
                                                }
                                            }
                                        }
                                        // Exactly one matching child makes the loop re-enter with
                                        // that child; zero or several matches fall through to pop
                                        // the next pending node.
                                        if (n == 1) {
                                            continue;
                                        }
                                    }
                                    // The walk under this outer node ends when popNode yields
                                    // null.
                                    modifierNode3 = Coroutines.popNode(zl);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    final NavHostHolder zh = (NavHostHolder) arg1;
                    final RouteHolder xh = (RouteHolder) arg2;
                    // Wraps the holder and the route in a RouteEntry that uses the default
                    // alignment.
                    return new RouteEntry(zh, Alignment2.DEFAULT, xh);
                }
                case 3: {
                    final NavController hn2 = (NavController) arg1;
                    final String a3 = ((NavRoute) arg2).route;
                    // The kind-14 TaskSwitch carries the controller and is turned by
                    // Preconditions2.build into the options passed to navigate; the fence orders
                    // the state write before the object is used further.
                    final TaskSwitch u = new TaskSwitch((byte) 14);
                    u.state = hn2;
                    VarHandle.storeStoreFence();
                    hn2.getClass();
                    final NavGraphHolder b = hn2.holder;
                    b.getClass();
                    final NavigateOptions on = Preconditions2.build(u);
                    // Without a graph nothing is navigated: an error is logged and null is
                    // returned.
                    if (b.graph != null) {
                        final NavBackStack dn = b.backStack();
                        final NavMatch zm = dn.findDestination(a3, true, dn);
                        if (zm != null) {
                            final NavDestination s = zm.destination;
                            Bundle buildArgs = s.buildArgs(zm.args);
                            // A destination that builds no arguments still gets a new empty
                            // bundle, because the deep-link intent is stored in it below.
                            if (buildArgs == null) {
                                buildArgs = BundleFactory.bundleOf(Arrays.copyOf(new Bundleable[0], 0));
                            }
                            final String route = (String) s.meta.route;
                            // The data URI is the route appended to a fixed navigation prefix, or
                            // an empty URI when the destination has no route.
                            final Uri parse = Uri.parse(route != null ? "android-app://androidx.navigation/".concat(route) : "");
                            parse.getClass();
                            final Intent intent = new Intent();
                            intent.setDataAndType(parse, null);
                            intent.setAction(null);
                            // The intent carrying that URI is put into the arguments under the
                            // deep-link key before navigate receives them together with the
                            // destination and the options built above.
                            buildArgs.putParcelable("android-support-nav:controller:deepLinkIntent", intent);
                            b.navigate(s, buildArgs, on);
                            return Unit.INSTANCE;
                        }
                        // A route with no matching destination logs a warning and returns null.
                        Logger.warn("Navigation destination that matches route ", a3, " cannot be found in the navigation graph ", b.graph);
                        return null;
                    }
                    Logger.error("Cannot navigate to ", a3, ". Navigation graph has not been set for NavController ", b, ".");
                    return null;
                }
                case 4: {
                    final Credential il = (Credential) arg1;
                    final MutableState vl = (MutableState) arg2;
                    // The credential is released before the state is set to false.
                    il.release();
                    vl.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                case 5: {
                    Object context = (Context) arg1;
                    final Availability mz = (Availability) arg2;
                    context.getClass();
                    mz.getClass();
                    // Only AVAILABLE returns normally. Every other value throws AuthException with
                    // its message or, for an ordinal above 3, reports an unexpected state and
                    // returns null.
                    if (mz != Availability.AVAILABLE) {
                        switch (mz.ordinal()) {
                            case 0:
                                context = "";
                                break;
                            case 1:
                                // Ordinals 1 to 3 each read their own string resource as the
                                // message.
                                context = ((Context) context).getString(2131689676);
                                context.getClass();
                                break;
                            case 2:
                                context = ((Context) context).getString(2131689675);
                                context.getClass();
                                break;
                            case 3:
                                context = ((Context) context).getString(2131689674);
                                context.getClass();
                                break;
                            default:
                                IllegalStateReporter.reportUnexpected();
                                return null;
                        }
                        throw new AuthException((String) context);
                    }
                    return Unit.INSTANCE;
                }
                case 6: {
                    final Clock yq = (Clock) arg1;
                    final CoroutineScope coroutineScope = (CoroutineScope) arg2;
                    // The launch happens only when the anchors' test accepts PartiallyExpanded;
                    // true is returned in both cases.
                    if ((Boolean) ((ResultCallback) yq.swipeState.anchors).test(SheetValue.PartiallyExpanded)) {
                        Coroutines.launch$default(coroutineScope, null, null, new ClockLambda(yq, null, (byte) 7), 3);
                    }
                    return Boolean.TRUE;
                }
                case 7: {
                    final KeyHolder rm = (KeyHolder) arg1;
                    final Approver nm = (Approver) arg2;
                    nm.getClass();
                    // Reading entries and writing the shortened list happen under one hold of
                    // rm.lock, so other holders of that lock see either the old list or the new
                    // one.
                    synchronized (rm.lock) {
                        final Key2 b2 = rm.entries;
                        final Iterable iterable = (Iterable) b2.getValue();
                        final ArrayList list = new ArrayList();
                        // Keeps the entries that come before the given approver.
                        for (final Object next : iterable) {
                            // Matching uses equalsNullSafe. If nm is absent the whole list is
                            // kept; e.g. [a, nm, b] becomes [a].
                            if (KeepUiKt.equalsNullSafe((Approver) next, nm)) {
                                break;
                            }
                            list.add(next);
                        }
                        b2.updateState(null, list);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    final ApproverSource eo = (ApproverSourceImpl) arg1;
                    final MutableState entries = (MutableState) arg2;
                    // multiple is true only for two or more entries; e.g. three entries give
                    // current from the first entry and a rest list of two ApproverItems.
                    eo.setMultiple(((List) entries.getValue()).size() > 1);
                    final Approver nm2 = (Approver) ListOps.first((List) entries.getValue());
                    final ApproverItem approverItem = new ApproverItem(nm2);
                    final List drop = ListOps.toList(ListOps.drop(1, (List) entries.getValue()));
                    final ArrayList list3 = new ArrayList(drop.size());
                    final int count = drop.size();
                    for (int i = 0; i < count; i++) {
                        list3.add(new ApproverItem((Approver) drop.get(i)));
                    }
                    final EmptyValues extras = EmptyValues.INSTANCE;
                    // All three fields are set before the listener is called, so onChanged sees
                    // the complete new state.
                    eo.current = approverItem;
                    eo.rest = list3;
                    eo.extras = extras;
                    final ListenerRef listenerRef = eo.listenerRef;
                    // Without a listener reference or a listener, the fields are updated and no
                    // one is notified.
                    if (listenerRef != null) {
                        final ApproverListener listener = (ApproverListener) listenerRef.listener;
                        if (listener != null) {
                            listener.onChanged(eo);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    final TypedArrayWrapper ym = (TypedArrayWrapper) arg1;
                    final OperationTask ka = (OperationTask) arg2;
                    // The operation runs only while the counter reads zero; otherwise nothing
                    // happens.
                    if (((AtomicState) ym.counter).get() == 0) {
                        ka.run();
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    final ArrayTableData pl = (ArrayTableData) arg1;
                    final Recomposable ro = (Recomposable) arg2;
                    final Object[] b3 = pl.slots;
                    final long[] a4 = pl.control;
                    // n3 is the index of the last control word scanned; a control array shorter
                    // than two words skips the scan.
                    final int n3 = a4.length - 2;
                    // Visits every occupied slot of the open-addressed table.
                    if (n3 >= 0) {
                        int n5 = 0;
                        while (true) {
                            long n6 = a4[n5];
                            // A word is skipped when each of its eight bytes has the high bit set
                            // and the low bit clear, since then none of them passes the occupied
                            // test below.
                            if ((~n6 << 7 & n6 & 0x8080808080808080L) != 0x8080808080808080L) {
                                // n4 is 8 for every word before the last and 7 for the last. When
                                // n5 equals n3, ~0 >>> 31 is 1; for n5 below n3 the complement is
                                // non-negative and shifts to 0.
                                final int n4 = 8 - (~(n5 - n3) >>> 31);
                                for (int i = 0; i < n4; ++i) {
                                    // A byte below 128 marks an occupied slot, found at word*8 +
                                    // byte; e.g. word 2, byte 3 visits slot 19.
                                    if ((0xFFL & n6) < 128L) {
                                        ro.visit(b3[(n5 << 3) + i]);
                                    }
                                    n6 >>= 8;
                                }
                                // Only the last word scans fewer than 8 bytes, so the loop ends
                                // after it.
                                if (n4 != 8) {
                                    break;
                                }
                            }
                            // This break handles a last word that the group test skipped.
                            if (n5 == n3) {
                                break;
                            }
                            ++n5;
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    final ClearableBuffers eq = (ClearableBuffers) arg1;
                    final DialogState pt = (DialogState) arg2;
                    // The buffers are cleared before the dialog state drops them.
                    eq.clear();
                    pt.remove(eq);
                    return Unit.INSTANCE;
                }
                case 12: {
                    // Stores the given pin into the state and returns Unit.
                    final AuthorizedPin og = (AuthorizedPin) arg1;
                    ((MutableState) arg2).setValue(og);
                    return Unit.INSTANCE;
                }
                case 13: {
                    final Pair2 ms = (Pair2) arg1;
                    final UpdateBatch za = (UpdateBatch) arg2;
                    // Nothing changes when ms already equals the batch's current value.
                    if (KeepUiKt.equalsNullSafe(ms, za.current)) {
                        return Unit.INSTANCE;
                    }
                    final ArrayList b4 = za.pending;
                    // The kind-11 predicate keyed on ms removes the matching pending entries; the
                    // fence publishes the key before removeIf runs the predicate.
                    final KeyPredicate ag = new KeyPredicate((byte) 11);
                    ag.key = ms;
                    VarHandle.storeStoreFence();
                    CollectionOps.removeIf(b4, ag);
                    final ScopeUpdate c2 = za.scope;
                    // The owner is invalidated only when both the scope and its owner exist.
                    if (c2 == null) {
                        return Unit.INSTANCE;
                    }
                    final Recomposable a5 = c2.owner;
                    if (a5 != null) {
                        a5.invalidate(c2, null);
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    final CameraInfoHolder cy = (CameraInfoHolder) arg1;
                    final List list4 = (List) arg2;
                    final CharacteristicsSource a7 = cy.characteristics;
                    a7.getClass();
                    final CameraCharacteristics.Key scaler_AVAILABLE_STREAM_USE_CASES = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                    scaler_AVAILABLE_STREAM_USE_CASES.getClass();
                    final long[] array = (long[]) ((CharacteristicsReader) a7).get(scaler_AVAILABLE_STREAM_USE_CASES);
                    // A missing or empty use-case array gives false without looking at the
                    // configurations.
                    if (array != null && array.length != 0) {
                        final HashSet useCases = new HashSet();
                        for (final long useCase : array) {
                            useCases.add(useCase);
                        }
                        // An empty configuration list returns true. E.g. supported {1, 4} with ids
                        // 1 and 4 gives true, while any id of 3 gives false.
                        final Iterator iterator3 = list4.iterator();
                        // True only when every configuration's use case is supported.
                        do {
                            if (!iterator3.hasNext()) {
                                return true;
                            }
                        } while (useCases.contains(((CameraConfig) iterator3.next()).settings.id));
                    }
                    return false;
                }
                case 15: {
                    final Context context2 = (Context) arg1;
                    final TextClassification textClassification = (TextClassification) arg2;
                    final String text = textClassification.getText();
                    // The request code is the text's hash, or 0 when there is no text; the
                    // resulting PendingIntent is handed to AppHelpers.sendPendingIntent.
                    AppHelpers.sendPendingIntent(PendingIntent.getActivity(context2, (text != null) ? text.hashCode() : 0, textClassification.getIntent(), 201326592));
                    return Unit.INSTANCE;
                }
                case 16: {
                    final CoroutineScope coroutineScope2 = (CoroutineScope) arg1;
                    final ResultCallback bj = (ResultCallback) arg2;
                    // Launches a kind-2 SuspendingInvoker around the callback with the
                    // UNDISPATCHED start mode.
                    Coroutines.launch$default(coroutineScope2, null, StartMode.UNDISPATCHED, new SuspendingInvoker(bj, null, (byte) 2), 1);
                    return Unit.INSTANCE;
                }
                case 17: {
                    final FlowState2 q = (FlowState2) arg1;
                    // The high 32 bits of the packed size are read as an int limit for the
                    // horizontal distance check below.
                    final long a8 = ((PackedSize) ((MutableState) arg2).getValue()).packed;
                    final Offset2 g = q.dragPosition();
                    long packedOffset;
                    // A missing drag position, empty text, no dragging handle, a missing layout or
                    // a point too far from the line all fall through to the no-position result.
                    if (g != null) {
                        final long a9 = g.packed;
                        final TextValue k = q.textValue();
                        if (k != null && k.text.length() != 0) {
                            final Handle2 handle = (Handle2) q.draggingHandle.getValue();
                            int n7;
                            if (handle == null) {
                                n7 = -1;
                            }
                            else {
                                n7 = CursorTypeMap.$SwitchMap$unnamed$Handle2[handle.ordinal()];
                            }
                            // The switch map turns the handle into 1, 2 or 3. Cases 1 and 2 take
                            // the high 32 bits of the selection as the offset, case 3 takes the
                            // low 32 bits, and any other value reports an unexpected state.
                            if (n7 != -1) {
                                long packedValue;
                                int n8;
                                if (n7 != 1 && n7 != 2) {
                                    if (n7 != 3) {
                                        IllegalStateReporter.reportUnexpected();
                                        return null;
                                    }
                                    packedValue = q.fieldValue().selection;
                                    n8 = (int) (packedValue & 0xFFFFFFFFL);
                                }
                                else {
                                    packedValue = q.fieldValue().selection;
                                    n8 = (int) (packedValue >> 32);
                                }
                                final OutputRef d = q.layoutState;
                                if (d != null) {
                                    final TextLayoutResultHolder q2 = d.layoutResult();
                                    if (q2 != null) {
                                        final OutputRef d2 = q.layoutState;
                                        if (d2 != null) {
                                            final TextValue textValue = (TextValue) d2.source.value;
                                            if (textValue != null) {
                                                // The offset goes through q.mapping and is clamped
                                                // to 0..length of the layout's text before its line
                                                // is looked up.
                                                final int f = Ranges.clampInt(q.mapping.map(n8), 0, textValue.text.length());
                                                // x is the float in the high half of the drag
                                                // position after it is converted to text
                                                // coordinates.
                                                final float x = Float.intBitsToFloat((int) (q2.toTextPosition(a9) >> 32));
                                                final StateValue a10 = q2.layout;
                                                final MultiParagraph b6 = a10.paragraphs;
                                                final int d3 = b6.lineForOffset(f);
                                                final float left = a10.lineLeft(d3);
                                                final float right = a10.lineRight(d3);
                                                // x is clamped to the line's horizontal span,
                                                // whichever of left and right is larger.
                                                final float e = Ranges.clampFloat(x, Math.min(left, right), Math.max(left, right));
                                                // A zero size skips the distance check. Otherwise x
                                                // must lie within half the limit of the clamped
                                                // point, using integer halving; e.g. limit 101 gives
                                                // 50, so x at 260 against a right edge of 200 is too
                                                // far.
                                                if (PackedSize.isEqual(a8, 0L) || !(Math.abs(x - e) > (int) (a8 >> 32) / 2)) {
                                                    final float n14 = b6.lineTop(d3);
                                                    // y is the middle of the line; e.g. top 40 and
                                                    // bottom 60 give 50.
                                                    final float centerY = (b6.lineBottom(d3) - n14) / 2.0f + n14;
                                                    // x goes into the high 32 bits and y into the low 32
                                                    // bits, each as raw float bits.
                                                    packedOffset = (long) Float.floatToRawIntBits(e) << 32
                                                            | Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL;
                                                    return Offset2.box(packedOffset);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Both coordinates NaN: no position.
                    packedOffset = 9205357640488583168L;
                    return Offset2.box(packedOffset);
                }
                case 18: {
                    final ActionHolder wk = (ActionHolder) arg1;
                    final ContextHolder pi = (ContextHolder) arg2;
                    final ActionKind a11 = (ActionKind) wk.action;
                    // Only a UrlAction does anything: it starts an ACTION_VIEW intent for the
                    // parsed URL.
                    if (a11 instanceof UrlAction) {
                        try {
                            final String url = ((UrlAction) a11).url;
                            try {
                                final Context target = pi.context;
                                final Uri uri = Uri.parse(url);
                                target.startActivity(new Intent("android.intent.action.VIEW", uri));
                            }
                            catch (final ActivityNotFoundException ex) {
                                // A missing handler is rethrown as an IllegalArgumentException
                                // naming the URL, which the enclosing catch then swallows.
                                throw new IllegalArgumentException(Strings.join("Can't open ", url, "."), ex);
                            }
                        }
                        // Links that cannot be opened are ignored.
                        catch (final IllegalArgumentException ex) {}
                    }
                    return Unit.INSTANCE;
                }
                default: {
                    final DescriptorProposal descriptorProposal = (DescriptorProposal) arg1;
                    final MutableState vl2 = (MutableState) arg2;
                    final Key2 a12 = SessionCache.store;
                    final String sessionId = descriptorProposal.getSessionId();
                    // A null session id throws NullPointerException here, before the lock is taken
                    // and before the state is cleared.
                    sessionId.getClass();
                    synchronized (SessionCache.lock) {
                        // The entry, holding the id and status 0, is stored only while the cache
                        // is ready; the fence publishes its fields before updateState.
                        if (SessionCache.ready) {
                            final Key2 key3 = SessionCache.store;
                            final SessionEntry sessionEntry = new SessionEntry();
                            sessionEntry.sessionId = sessionId;
                            sessionEntry.status = 0;
                            VarHandle.storeStoreFence();
                            key3.getClass();
                            key3.updateState(null, sessionEntry);
                        }
                    }
                    // The state is cleared whether or not an entry was stored.
                    vl2.setValue(null);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable undeclared) {
            // Runtime exceptions and errors also pass through unchanged, since sneakyThrow
            // rethrows whatever it receives.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions from the called code without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown and no return
        // value is ever produced.
        throw (T) thrown;
    }
}
