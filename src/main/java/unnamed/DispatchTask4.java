/*
 * Single supplier type whose byte label picks one of 29 numbered actions (labels 0 to 28), with
 * any other label running the default branch. first, second and third carry that action's
 * arguments and are cast to the types each branch expects. The constructor sets only the label, so
 * callers must fill the three slots before calling get. Most branches invoke callbacks, update
 * state holders or launch coroutines and return Unit.INSTANCE; some return a computed object, and
 * some return null when the action could not go ahead.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import io.privkey.keep.nip46.BunkerService;
import io.privkey.keep.nip55.Nip55ContentProvider;
import io.privkey.keep.uniffi.ApproverStatus;
import io.privkey.keep.uniffi.AutoSignDecision;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.Nip55Handler;
import io.privkey.keep.uniffi.Nip55Request;
import io.privkey.keep.uniffi.ShareMetadataInfo;

import java.lang.invoke.VarHandle;
import java.security.InvalidAlgorithmParameterException;
import java.security.ProviderException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;

public final class DispatchTask4 implements ValueSupplier {

    /**
     * Set at construction and never changed; it selects the switch branch in get.
     */
    public final byte label;
    /**
     * Argument slots whose types depend on label; a value of the wrong type for the branch fails
     * with ClassCastException at the cast.
     */
    public Object first;
    public Object second;
    public Object third;

    public DispatchTask4(byte label) {
        this.label = label;
    }

    @Override
    public final Object get() {
        switch (label) {
            case 0: {
                Callback2 callback2 = (Callback2) first;
                ShareEntry entry = (ShareEntry) second;
                MutableStateHolder MutableStateHolder2 = (MutableStateHolder) third;
                // The callback runs first and the holder is reset afterwards. Labels 2, 17, 24, 25
                // and the default branch use the same callback-then-reset order.
                callback2.invoke(entry);
                MutableStateHolder2.setValue(null);

                return Unit.INSTANCE;
            }

            case 1: {
                ShareManager finish = (ShareManager) first;
                byte[] array = (byte[]) second;
                ShareMetadataInfo information3 = (ShareMetadataInfo) third;

                // An empty share is rejected with an error log and null before any cipher is made;
                // null also reports the two failures below.
                if (array.length == 0) {
                    ErrorLog.error("Share data must not be empty");
                    return null;
                } else {
                    // The request context string must already be set (the warning names
                    // setRequestIdContext); without it nothing is encrypted.
                    String string = (String) finish.requestContext.get();
                    if (string != null) {
                        // A null cipher means no authenticated cipher exists for this request; the
                        // share is then dropped with a warning and nothing is stored.
                        Cipher cipher = finish.createCipher(string, CipherMode.ENCRYPT, null);
                        if (cipher != null) {
                            byte[] output = ShareManager.encrypt(cipher, array);
                            // The IV is read from the cipher after encryption and stored with the
                            // ciphertext and metadata under the current key, because decryption
                            // needs the same IV.
                            byte[] iv = cipher.getIV();
                            ShareManager.storeEncrypted(finish.currentKey(), output, iv, information3);

                            return Unit.INSTANCE;
                        } else {
                            CoroutineLog.warn("No authenticated cipher available for this request");
                            return null;
                        }
                    } else {
                        CoroutineLog.warn("No request context - call setRequestIdContext first");
                        return null;
                    }
                }
            }

            case 2: {
                Callback2 callback2 = (Callback2) first;
                Request request = (Request) second;
                Callback2 callback2Ref = (Callback2) third;

                callback2.invoke(request);
                callback2Ref.invoke(false);

                return Unit.INSTANCE;
            }

            case 3: {
                ApprovalService service = (ApprovalService) first;
                String string = (String) second;
                String string2 = (String) third;
                // Pairing starts only when the approver is neither paired nor in the middle of
                // pairing. Either of those states falls through to the "already paired" log and
                // null.
                ApproverStatus status = service.approverHandler.status();

                if (!status.getPaired() && !status.getPairing()) {
                    Key2 flow = service.approvalState;
                    Object value;
                    // Compare-and-set loop: it re-reads the state and retries until no other
                    // writer changed it between the read and the write, so the copy$default update
                    // is never lost.
                    do {
                        value = flow.getValue();
                    } while (!flow.compareAndSet(value, ApproverUiState.copy$default((ApproverUiState) value, null, null, null, 3)));
                    // The attestation challenge for the given string is fetched first, because key
                    // generation below takes it as input.
                    byte[] challenge = service.approverHandler.pairingAttestationChallenge(string);
                    EmptyKey lock = EmptyKey.INSTANCE;
                    Context context = service.context;

                    generated:
                    synchronized (lock) {
                        // Any previous key is cleared first, so each pairing uses a freshly
                        // generated key.
                        EmptyKey.clearKey();
                        // prefer a StrongBox-backed key, falling back to a regular one
                        if (context.getPackageManager().hasSystemFeature("android.hardware.strongbox_keystore")
                                && EmptyKey.supportsStrongBox()) {
                            try {
                                EmptyKey.generateFreezeKey(challenge, true);
                                break generated;
                            } catch (ProviderException e) {
                                // A StrongBox failure clears the partial key and falls through to
                                // the regular key path. On success, break generated skips that
                                // path.
                                EmptyKey.clearKey();
                            } catch (Exception e) {
                                // the callee can throw this checked exception without declaring it
                                if (!(e instanceof InvalidAlgorithmParameterException)) {
                                    throw e;
                                }
                                EmptyKey.clearKey();
                            }
                        }
                        // Reached when StrongBox is unsupported or its generation failed with
                        // ProviderException or InvalidAlgorithmParameterException; any other
                        // exception propagates out of the branch.
                        EmptyKey.generateFreezeKey(challenge, false);
                    }

                    // Returns the result of beginPairing, which receives the new key name from
                    // EmptyKey.nextKeyName together with both strings.
                    return service.approverHandler.beginPairing(string, EmptyKey.nextKeyName(), string2);
                } else {
                    CoroutineLog.info("already paired");

                    return null;
                }
            }

            case 4: {
                ApprovalService service = (ApprovalService) first;
                String string = (String) second;
                byte[] array = (byte[]) third;

                // refreshState runs only after sendUnfreeze returns; if sendUnfreeze throws, no
                // refresh happens.
                service.approverHandler.sendUnfreeze(string, array);
                service.refreshState();

                return Unit.INSTANCE;
            }

            case 5:
                // Launches a SuspendTask with the approval service and context on the given scope
                // and returns at once, without waiting for the task.
                BuildersKt.launch(
                        (CoroutineScope) first,
                        null, null,
                        new SuspendTask(
                                (ApprovalService) second,
                                null,
                                (Context) third,
                                null,
                                (byte) 10
                        ), 3
                );
                return Unit.INSTANCE;

            case 6: {
                Lock2 releasable = (Lock2) first;
                Dispatcher2 supervisor = (Dispatcher2) second;
                Counter2 counter = (Counter2) third;

                // The lock is released before the counter is updated.
                releasable.release();
                AtomicInteger atomicInteger = (AtomicInteger) supervisor.counter;
                int j = counter.kind;
                int i;
                // Bits 27 to 30 of the counter are compared with counter.kind. The value is
                // decremented only on a match; otherwise the same value is written back. Example:
                // i = (2 << 27) + 5 with kind 2 gives i - 1, lowering the low part from 5 to 4,
                // while kind 3 leaves i unchanged.
                do {
                    i = atomicInteger.get();
                } while (!atomicInteger.compareAndSet(i, (i >>> 27 & 15) == j ? i - 1 : i));

                return Unit.INSTANCE;
            }

            case 7: {
                Gate gate = (Gate) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                MutableStateHolder MutableStateHolder2 = (MutableStateHolder) third;

                // Nothing happens while the gate is closed. Otherwise a camera coroutine is
                // launched and the holder is set to false.
                if (gate.isOpen()) {
                    BuildersKt.launch(coroutineScope, null, null, new SuspendCameraLambda(gate, null, (byte) 0), 3);
                    MutableStateHolder2.setValue(false);
                }

                return Unit.INSTANCE;
            }

            case 8: {
                Requester requester = (Requester) first;
                ScrollRequest params = (ScrollRequest) second;
                TaggedAction taggedAction = (TaggedAction) third;
                // When requestBringIntoView gives null, the branch returns null without touching
                // the node.
                Rect2 requestBringIntoView = Requester.requestBringIntoView(requester, params, taggedAction);

                if (requestBringIntoView != null) {
                    DragNode dragNode = requester.node;

                    // An offset equal to -1L is reported through requireState, with a message
                    // saying the requester was used before its parents were placed.
                    if (PackedValues.areEqual(dragNode.offset, -1L)) {
                        Logger.requireState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }

                    // flipping both packed sign bits negates the offset
                    return requestBringIntoView.translate(dragNode.computeSnapOffset(requestBringIntoView, dragNode.getEffectiveOffset(), 0L) ^ 0x8000000080000000L);
                }

                return null;
            }

            case 9:
                // Starts KeepBunkerCoroutine in the service's own scope rather than a caller's
                // scope, passing the KeepMobile instance and the list.
                BuildersKt.launch(
                        ((BunkerService) first).scope,
                        null,
                        null,
                        new KeepBunkerCoroutine(
                                (BunkerService) first,
                                (KeepMobile) second,
                                (List) third,
                                null,
                                (byte) 3
                        ), 3
                );
                return Unit.INSTANCE;

            case 10: {
                DragNode dragNode = (DragNode) first;
                PositionHolder positionHolder = (PositionHolder) second;
                Velocity velocity = (Velocity) third;

                Unit unit = Unit.INSTANCE;
                RequestBatch batch = dragNode.pendingRequests;

                // Pops pending requests from the end of the batch and cancels each one whose
                // rectangle is null or already within half a pixel. The loop stops at the first
                // request whose rectangle is off by more than that, or when the batch is empty.
                while (true) {
                    ObjectList values = batch.items;

                    if (values.size != 0) {
                        if (values.size != 0) {
                            RequestHolder requestHolder = (RequestHolder) values.values[values.size - 1];
                            Rect2 provide = (Rect2) requestHolder.provider.provide();

                            if (provide == null ? false : !DragNode.isWithinHalfPixel(dragNode, provide, 0L, 0L, 3)) {
                                break;
                            }

                            ObjectList values2 = batch.items;
                            ((RequestHolder) values2.removeAt(values2.size - 1)).handler.cancel(unit);
                        } else {
                            ScrollAnimator.error("MutableVector is empty.");
                            return null;
                        }
                    } else {
                        break;
                    }
                }

                // A running animation is marked finished once the current snap rectangle is within
                // half a pixel.
                if (dragNode.animating) {
                    Rect2 rect = (Rect2) dragNode.snapOffsets.get();

                    if (rect != null && DragNode.isWithinHalfPixel(dragNode, rect, 0L, 0L, 3)) {
                        dragNode.animating = false;
                    }
                }

                // The snap delta for the given velocity is written to the holder only after stale
                // requests have been cancelled.
                positionHolder.value = dragNode.computeSnapDelta(velocity, 0L);

                return unit;
            }

            case 11: {
                Context KeepApp = (Context) first;
                Credential credential = (Credential) second;
                MutableStateHolder MutableStateHolder2 = (MutableStateHolder) third;

                // The holder is set to false before the password is stored, and the char array is
                // copied into a new String for storeSecret.
                MutableStateHolder2.setValue(false);
                IconsFallback.storeSecret(KeepApp, new String(credential.password), true);

                return Unit.INSTANCE;
            }

            case 12: {
                Composer composerImpl = (Composer) first;
                CompositionLocalMap localMap = (CompositionLocalMap) second;
                GroupState groupState = (GroupState) third;
                IntStack currentProviders;
                Composer composerState = composerImpl.composerState;
                CompositionLocalMap previousLocals = composerState.locals;

                // Each nested try swaps one set of composer fields: first locals, then group
                // state, int stack and holder, then paused. Each finally restores the values its
                // try saved, so the composer returns to its prior state in reverse order even when
                // the body throws.
                try {
                    composerState.locals = localMap;
                    GroupState previousGroupState = composerImpl.groupState;
                    int[] positionGroupSize = composerImpl.intStack;
                    currentProviders = composerImpl.holder;
                    composerImpl.intStack = null;
                    composerImpl.holder = null;

                    try {
                        composerImpl.groupState = groupState;
                        boolean paused = composerState.paused;

                        try {
                            composerState.paused = false;
                            throw null;
                        } finally {
                            composerState.paused = paused;
                        }
                    } finally {
                        composerImpl.groupState = previousGroupState;
                        composerImpl.intStack = positionGroupSize;
                        composerImpl.holder = currentProviders;
                    }
                } finally {
                    composerState.locals = previousLocals;
                }
            }

            case 13: {
                StateHolder stateHolder = (StateHolder) first;
                PairValue pairValue = (PairValue) second;
                Owner owner = (Owner) third;
                // Builds a snapshot of items for the nearest range, covering indices from its
                // first value up to the smaller of its last value and the interval count minus
                // one.
                Snapshot2 snapshot2 = (Snapshot2) stateHolder.getValue();
                IntProgression intProgression = (Range) ((StateRef) pairValue.holder.stateRef).getValue();
                Snapshot snapshot3 = new Snapshot();
                Snapshot state = snapshot2.intervals;
                int i = intProgression.first;

                if (i < 0) {
                    Logger.requireState("negative nearestRange.first");
                }

                // Example: first 2, last 10 and 6 intervals give minOf 5, so 4 items (indices 2 to
                // 5). With first 7, minOf is below first and the snapshot is empty, using the
                // shared EMPTY table.
                int minOf = Math.min(intProgression.last, state.size - 1);

                if (minOf < i) {
                    CountTable countTable = EmptyTables.EMPTY;
                    snapshot3.table = countTable;
                    snapshot3.values = new Object[0];
                    snapshot3.size = 0;
                } else {
                    int i2 = (minOf - i) + 1;
                    snapshot3.values = new Object[i2];
                    // Here size holds the first index, not a count. The writes below subtract it,
                    // so index 2 lands in values[0].
                    snapshot3.size = i;
                    CountTable countTable2 = new CountTable(i2);
                    ObjectList segments = (ObjectList) state.table;

                    if (i < 0 || i >= state.size) {
                        Logger.requireIndex("Index " + i + ", size " + state.size);
                    }

                    if (minOf < 0 || minOf >= state.size) {
                        Logger.requireIndex("Index " + minOf + ", size " + state.size);
                    }

                    if (minOf < i) {
                        Logger.requireArgument("toIndex (" + minOf + ") should be not smaller than fromIndex (" + i + ")");
                    }

                    // Finds the segment that contains the first index, then walks the following
                    // segments in order, clamping each one to the overlap of its own span and the
                    // requested range.
                    int findIndex = IntervalSearch.findIndex(i, segments);
                    SegmentEntry segmentEntry = (SegmentEntry) segments.values[findIndex];

                    // i3 advances by the length of the segment just processed, so the loop ends
                    // once the next segment would start past minOf.
                    for (int i3 = segmentEntry.start; i3 <= minOf; i3 += segmentEntry.length) {
                        segmentEntry = (SegmentEntry) segments.values[findIndex];
                        int start = segmentEntry.start;
                        Callback2 bitField = (Callback2) segmentEntry.bits.element;
                        int max = Math.max(i, start);
                        int min = Math.min(minOf, (segmentEntry.length + start) - 1);

                        if (max <= min) {
                            while (true) {
                                Object reusing = null;

                                if (bitField != null) {
                                    // The segment's optional callback receives the offset inside
                                    // the segment. When there is no callback or it returns null,
                                    // an IndexValue for the absolute index is used instead.
                                    reusing = bitField.invoke(max - start);
                                }

                                if (reusing == null) {
                                    reusing = new IndexValue(max);
                                }

                                // Each item goes into the count table, keyed by its absolute
                                // index, and also into the values array.
                                countTable2.put(max, reusing);

                                Object[] objArr = (Object[]) snapshot3.values;
                                int i4 = max - snapshot3.size;
                                objArr[i4] = reusing;

                                if (max == min) {
                                    break;
                                } else {
                                    max++;
                                }
                            }
                        }

                        findIndex++;
                    }

                    snapshot3.table = countTable2;
                }

                // Store-store fences keep the snapshot's writes ordered before the holder's fields
                // are filled, and the holder's writes ordered before it is returned.
                VarHandle.storeStoreFence();
                LayoutDirectionHolder layoutDirectionHolder = new LayoutDirectionHolder();
                layoutDirectionHolder.pair = pairValue;
                layoutDirectionHolder.value = snapshot2;
                layoutDirectionHolder.owner = owner;
                layoutDirectionHolder.snapshot = snapshot3;
                VarHandle.storeStoreFence();
                return layoutDirectionHolder;
            }

            case 14: {
                BiCallback callback = (BiCallback) first;
                ObjectRef ref = (ObjectRef) second;
                EntryKey key = (EntryKey) third;
                EntryOwner entryOwner = (EntryOwner) ref.element;
                ObjectMap entries = entryOwner.entries;

                // The owner's entry map is created on first use and stored back on the owner.
                if (entries == null) {
                    entries = new ObjectMap();
                    entryOwner.entries = entries;
                }

                Object entry = entries.get(key);

                // A missing entry is created for this owner and registered under the key, so
                // repeated calls with the same key reuse one OwnerEntry.
                if (entry == null) {
                    entry = new OwnerEntry(entryOwner);
                    entries.set(key, entry);
                }

                OwnerEntry ownerEntry = (OwnerEntry) entry;
                // marked is cleared on every visit before the callback runs, whether the entry is
                // new or reused.
                ownerEntry.marked = false;
                callback.invoke(ownerEntry, key);

                return Unit.INSTANCE;
            }

            case 15: {
                PanelState panelState = (PanelState) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                PanelState targetState = (PanelState) third;

                // Expansion is launched only when the draggable's confirmChange accepts Expanded;
                // the branch returns TRUE either way.
                if ((Boolean) ((Callback2) panelState.draggable.confirmChange).invoke(PanelValue.Expanded)) {
                    BuildersKt.launch(coroutineScope, null, null, new SuspendPanelTask(targetState, null, (byte) 6), 3);
                }

                return Boolean.TRUE;
            }

            case 16: {
                BiCallback callback = (BiCallback) first;
                MutableStateHolder visible = (MutableStateHolder) third;
                ReadableState selection = (MutableStateHolder) second;

                // visible becomes true before the callback runs, and the StateCallback passed to
                // the callback targets the same holder.
                visible.setValue(Boolean.TRUE);
                PickedItem item = (PickedItem) selection.getValue();
                StateCallback onDone = new StateCallback((byte) 3);
                onDone.target = visible;
                // The fence keeps the write of target ordered before onDone is handed to the
                // callback.
                VarHandle.storeStoreFence();
                callback.invoke(item, onDone);

                return Unit.INSTANCE;
            }

            case 17: {
                Callback2 callback2 = (Callback2) first;
                PickedItem item = (PickedItem) second;
                Callback2 callback2Ref = (Callback2) third;

                callback2.invoke(item);
                callback2Ref.invoke(Boolean.FALSE);

                return Unit.INSTANCE;
            }

            case 18: {
                Nip55Handler handler = (Nip55Handler) first;
                Nip55Request request = (Nip55Request) second;
                String caller = (String) third;

                // Returns the handler's result for the request and caller unchanged.
                return handler.handleRequest(request, caller);
            }

            case 19: {
                AutoSignDecision decision = (AutoSignDecision) first;
                Nip55ContentProvider provider = (Nip55ContentProvider) second;
                String caller = (String) third;

                // Only a StorageUnavailable decision removes the caller's cache entry; any other
                // decision leaves the cache as it is.
                if (decision instanceof AutoSignDecision.StorageUnavailable) {
                    provider.cache.remove(caller);
                }

                return Unit.INSTANCE;
            }

            case 20: {
                Callback2 callback2 = (Callback2) first;
                ScrollRequest request = (ScrollRequest) second;
                BooleanRef changed = (BooleanRef) third;
                Rect2 bounds = Rect2.EMPTY;
                LayerScope scope = ScrollRequest.SHARED_SCOPE;

                // The callback fills the shared scope, including shape, clip and size; the
                // request's stored shape, clip and outline bounds are then compared against it.
                callback2.invoke(scope);
                boolean sameShape = ObjectsUtil.equalsNullSafe(request.shape, scope.shape);
                boolean clipChanged = request.clip != scope.clip;
                // The outline is rebuilt on every call from the scope's shape, size, layout
                // direction and density, and saved back into the scope.
                Intrinsics2 outline = scope.shape.create(scope.size, scope.layoutDirection, scope.density);
                scope.outline = outline;
                boolean sameBounds = ObjectsUtil.equalsNullSafe(request.outlineBounds, outline != null ? outline.bounds() : null);
                // changed reports only an outline bounds change; a change of shape or clip alone
                // leaves it false.
                changed.element = !sameBounds;

                // The stored fields are rewritten when any of shape, clip or bounds differs. Null
                // outline bounds are stored as Rect2.EMPTY.
                if (!sameShape || clipChanged || !sameBounds) {
                    request.shape = scope.shape;
                    request.clip = scope.clip;
                    Intrinsics2 currentOutline = scope.outline;
                    Rect2 outlineBounds;

                    if (currentOutline == null || (outlineBounds = currentOutline.bounds()) == null) {
                        outlineBounds = bounds;
                    }

                    request.outlineBounds = outlineBounds;
                    Intrinsics2 latestOutline = scope.outline;

                    if (latestOutline != null) {
                        Rect2 latestBounds = latestOutline.bounds();

                        // roundedBounds takes the rounded outline bounds, or Rect2.EMPTY when
                        // there is no outline or the outline has no bounds.
                        if (latestBounds != null) {
                            RoundedBounds rounded = Rounding.round(latestBounds);
                            bounds = new Rect2(rounded.left, rounded.top, rounded.right, rounded.bottom);
                        }
                    }

                    request.roundedBounds = bounds;

                    // The node is invalidated only after the first run, and only when the clip
                    // changed, or clipping is on and the shape changed. A change of bounds alone
                    // does not invalidate.
                    if (request.initialized && (clipChanged || request.clip && !sameShape)) {
                        request.node.invalidate();
                    }
                }

                // Set on every call, so the first call records the state without invalidating the
                // node.
                request.initialized = true;

                return Unit.INSTANCE;
            }

            case 21: {
                Choice choice = (Choice) first;
                MutableStateHolder shown = (MutableStateHolder) third;
                MutableStateHolder selected = (MutableStateHolder) second;

                shown.setValue(Boolean.TRUE);
                selected.setValue(choice);

                return Unit.INSTANCE;
            }

            case 22: {
                ItemKey key = (ItemKey) first;
                ListState listState = (ListState) second;
                Pager pager = (Pager) third;

                if (key != null) {
                    // Shifts the list so the key's item becomes the current position. Example:
                    // index 7 with position 3 shifts by 4.
                    listState.shift(listState.indexOf(key) - listState.position);
                }

                List entries = DialogDefaults.collectEntries(listState, null, listState.position, null);
                ListEntry last = (ListEntry) ListOps.lastOrNull(entries);
                Integer cursor;

                // The cursor of the last collected entry is the load point. An empty list gives a
                // null cursor, so the pager is called with load(null).
                if (last != null) {
                    cursor = last.cursor;
                } else {
                    cursor = null;
                }

                List page = pager.load(cursor);

                // When loading from a cursor, the first loaded entry is replaced by one with the
                // same id, a null second field and that cursor; the rest of the page follows
                // unchanged.
                if (cursor != null && !page.isEmpty()) {
                    ListEntry head = (ListEntry) ListOps.first(page);
                    List rest = ListOps.tail(page);
                    int id = head.id;
                    page = ListOps.plus(Lists.listOf(new ListEntry(id, null, cursor)), rest);
                }

                // The result holds the entries already collected followed by the new page,
                // together with the pager's hasMore flag.
                ArrayList merged = ListOps.plus(entries, page);
                boolean hasMore = pager.hasMore();

                return new PageResult(hasMore, merged);
            }

            case 23: {
                Context context = (Context) first;
                SecretText secret = (SecretText) second;
                String message = (String) third;

                // The secret's chars are copied into a String and stored before a short toast
                // (duration 0) shows the message.
                IconsFallback.storeSecret(context, new String(secret.chars), true);
                Toast.makeText(context, message, 0).show();

                return Unit.INSTANCE;
            }

            case 24: {
                BiCallback callback = (BiCallback) first;
                ValuePair pair = (ValuePair) second;
                MutableStateHolder MutableStateHolder2 = (MutableStateHolder) third;

                // Both values of the pair go to the callback before the holder is cleared.
                callback.invoke(pair.first, pair.second);
                MutableStateHolder2.setValue(null);

                return Unit.INSTANCE;
            }

            case 25: {
                Callback2 callback2 = (Callback2) first;
                String text = (String) second;
                MutableStateHolder MutableStateHolder2 = (MutableStateHolder) third;

                callback2.invoke(text);
                MutableStateHolder2.setValue(null);

                return Unit.INSTANCE;
            }

            case 26:
                ((BiCallback) first).invoke((String) second, (String) third);
                return Unit.INSTANCE;

            case 27: {
                ValueSupplier onClear = (ValueSupplier) first;
                MutableStateHolder query = (MutableStateHolder) third;
                MutableStateHolder selection = (MutableStateHolder) second;

                // Query and selection are cleared before onClear runs, so onClear runs against the
                // emptied state.
                query.setValue("");
                selection.setValue(null);
                onClear.get();

                return Unit.INSTANCE;
            }

            case 28: {
                ValueSupplier supplier = (ValueSupplier) second;
                ValueSupplier supplier2 = (ValueSupplier) third;
                // The new panel state starts Hidden and takes the two suppliers and the callback
                // from the slots.
                PanelValue initialValue = PanelValue.Hidden;
                Callback2 callback2 = (Callback2) first;

                return new PanelState(supplier, supplier2, initialValue, callback2);
            }

            default: {
                Callback2 callback2 = (Callback2) first;
                Choice choice = (Choice) second;
                MutableStateHolder MutableStateHolder2 = (MutableStateHolder) third;

                // The callback receives the choice's ordinal, not the choice itself, and the
                // holder is then set to false.
                callback2.invoke(choice.ordinal());
                MutableStateHolder2.setValue(Boolean.FALSE);

                return Unit.INSTANCE;
            }
        }
    }
}
