/*
 * One ResultCallback type whose invoke runs one of six behaviours chosen by kind. The nine untyped
 * slots must be filled beforehand with whatever that behaviour casts them to. Kinds 0, 1, 3 and
 * the default start coroutines or actions from the captured values. Kind 2 runs a cipher operation
 * on a copy of a password and turns failures into messages. Kind 4 is a frame callback: it runs
 * pending animation work, recomposes invalidated compositions, performs inserts, then applies,
 * late-applies and completes the resulting changes, handing every failure to processError and
 * RecomposeSupport.resetAfterFailure. Each case returns UnitValue.INSTANCE when it finishes
 * normally.
 */
package unnamed;

import android.content.Context;
import android.os.Trace;
import android.security.keystore.KeyPermanentlyInvalidatedException;

import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.SignPolicyStore;

import java.lang.invoke.VarHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

// Several lambda bodies share this class; kind selects which one runs.
public final class CapturingCallback implements ResultCallback {
    /**
     * Slots first through ninth have no fixed type, since each case casts them to different
     * classes. For example, first is a String in every kind except 4, where it is a set. Whoever
     * builds an instance must fill them to match kind, or invoke fails with ClassCastException.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
    public Object eighth;
    public Object ninth;
    /**
     * Set once at construction. Any value outside 0 to 4 runs the default branch, which treats obj
     * as a Cipher.
     */
    public final byte kind;

    public CapturingCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // obj is the Request to connect with. getClass throws on null before the coroutine
                // is launched.
                Request request = (Request) obj;
                request.getClass();
                Coroutines.launch((TaskScope) this.third, null, null, new BunkerConnectCoroutine((Context) this.fourth, (String) this.first, (ResultCallback) this.fifth, (ResultCallback) this.sixth, (AppState) this.seventh, (AccountStore) this.eighth, (String) this.second, request, (SignPolicyStore) this.ninth, null), 3);
                return UnitValue.INSTANCE;
            case 1:
                // obj is a Boolean whose value goes into the ApprovalSender. launchOnce receives
                // the scope from third, the state holder from ninth and the context from fourth
                // along with it.
                ApprovalSender approvalSender = new ApprovalSender((WaitingRequest) this.fifth, (ApprovalService) this.sixth, ((Boolean) obj).booleanValue(), (String) this.first, (String) this.second, (String) this.seventh, (CipherAction) this.eighth, null);
                ComposeHelpers2.launchOnce((TaskScope) this.third, (StateHolder) this.ninth, (Context) this.fourth, approvalSender);
                return UnitValue.INSTANCE;
            case 2:
                ResultCallback resultCallback = (ResultCallback) obj;
                resultCallback.getClass();
                // The callee gets its own copy of the password characters. Each exception path
                // below zeroes that copy before reporting, while the call returning normally
                // leaves it to the DispatchLambda2 it was handed to.
                char[] chars = ((Password) this.third).chars;
                char[] copyOf = Arrays.copyOf(chars, chars.length);
                try {
                    // The callee may throw these checked exceptions without declaring them.
                    if (false) {
                        throw (KeyPermanentlyInvalidatedException) null;
                    }
                    if (false) {
                        throw (AuthException) null;
                    }
                    ((SuspendFunction2) this.fifth).invoke((Cipher) ((CipherProvider2) this.fourth).invoke(), new DispatchLambda2((CipherAction) this.seventh, (Credential) this.eighth, copyOf, (StateHolder) this.ninth));
                } catch (KeyPermanentlyInvalidatedException e) {
                    // A permanently invalidated key reports the fixed message held in first.
                    Arrays.fill(copyOf, '\0');
                    resultCallback.invoke((String) this.first);
                } catch (AuthException e) {
                    Arrays.fill(copyOf, '\0');
                    // An AuthException reports its own message, falling back to second when it has
                    // none.
                    String message = e.getMessage();
                    resultCallback.invoke(message != null ? message : (String) this.second);
                } catch (Exception e) {
                    Arrays.fill(copyOf, '\0');
                    // Any other Exception reports the message in sixth. Throwables that are not
                    // Exceptions are not caught here and propagate.
                    resultCallback.invoke((String) this.sixth);
                }
                return UnitValue.INSTANCE;
            case 3:
                // Passes seven slots, in this fixed order, straight to Checks.launchAction. This
                // branch never reads obj.
                Checks.launchAction((TaskScope) this.third, (StateHolder) this.fourth, (StateHolder) this.fifth, (CipherProvider2) this.sixth, (String) this.first, (String) this.second, (PolicyRef) this.seventh, (StateHolder) this.eighth, (StateHolder) this.ninth);
                return UnitValue.INSTANCE;
            case 4: {
                // Frame callback: runs pending animations, then recomposes and applies the changes.
                UnitValue unit = UnitValue.INSTANCE;
                // The nine slots are named for the frame pass. The sets and lists are working
                // storage held by this callback, and a pass that completes clears each of them
                // before returning.
                CompositionScheduler scheduler = (CompositionScheduler) this.third;
                ArrayTableData modifiedValues = (ArrayTableData) this.fourth;
                ArrayTableData alreadyComposed = (ArrayTableData) this.first;
                ArrayList toRecompose = (ArrayList) this.second;
                ArrayList toInsert = (ArrayList) this.fifth;
                ArrayTableData toLateApply = (ArrayTableData) this.sixth;
                ArrayList toApply = (ArrayList) this.seventh;
                ArrayTableData toComplete = (ArrayTableData) this.eighth;
                Observer2 observer = (Observer2) this.ninth;
                // obj is the frame time, passed to the animation frame action as its argument.
                long longValue = ((Long) obj).longValue();
                boolean hasFrameWork;
                // The scheduler's state is read only under stateLock. Animation work runs only
                // when hasFrameWorkLocked reports some.
                synchronized (scheduler.stateLock) {
                    hasFrameWork = scheduler.hasFrameWorkLocked();
                }
                if (hasFrameWork) {
                    Trace.beginSection("Recomposer:animation");
                    try {
                        Dispatcher2 dispatcher = (Dispatcher2) scheduler.frameClock.onFrame;
                        ConnectionActionFunction frameAction = new ConnectionActionFunction((byte) 3);
                        frameAction.argument = longValue;
                        // The store-store fence orders the write of argument before the action
                        // object is handed to the dispatcher, so the frame time is published along
                        // with it.
                        VarHandle.storeStoreFence();
                        dispatcher.invoke(frameAction);
                        boolean advance;
                        // After the frame action, the global snapshot is advanced only if it holds
                        // a non-empty set of modifications, checked under Snapshots.lock.
                        synchronized (Snapshots.lock) {
                            ArrayTableData modified = Snapshots.globalSnapshot.modified;
                            advance = modified != null && modified.isNotEmpty();
                        }
                        if (advance) {
                            Snapshots.advanceGlobalSnapshot();
                        }
                    } finally {
                        Trace.endSection();
                    }
                }
                Trace.beginSection("Recomposer:recompose");
                try {
                    // recordModifications runs first. Then, still under stateLock, every pending
                    // invalidation is copied into toRecompose and the scheduler's list is cleared.
                    scheduler.recordModifications();
                    synchronized (scheduler.stateLock) {
                        RecomposableList invalidations = scheduler.invalidations;
                        Object[] content = invalidations.content;
                        int count = invalidations.size;
                        for (int i = 0; i < count; i++) {
                            toRecompose.add((Recomposable) content[i]);
                        }
                        scheduler.invalidations.clear();
                    }
                    modifiedValues.clear();
                    alreadyComposed.clear();
                    // Rounds repeat until one leaves nothing to recompose and no pending inserts.
                    // A round can queue more work through modified values or new invalidations,
                    // checked further down.
                    while (!toRecompose.isEmpty() || !toInsert.isEmpty()) {
                        try {
                            int size = toRecompose.size();
                            for (int i = 0; i < size; i++) {
                                Recomposable recomposable = (Recomposable) toRecompose.get(i);
                                // A null result adds nothing to toApply. Either way the
                                // composition goes into alreadyComposed, and the checks below then
                                // skip it for the rest of this frame.
                                Recomposable recomposed = scheduler.performRecompose(recomposable, modifiedValues);
                                if (recomposed != null) {
                                    toApply.add(recomposed);
                                }
                                alreadyComposed.add(recomposable);
                            }
                        } catch (Throwable th) {
                            // On failure the error goes to processError and every working
                            // collection is passed to resetAfterFailure, then the frame ends
                            // early. toRecompose is cleared even if that reset throws.
                            try {
                                scheduler.processError(th, null);
                                RecomposeSupport.resetAfterFailure(scheduler, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                            } finally {
                                toRecompose.clear();
                            }
                            return unit;
                        }
                        toRecompose.clear();
                        // When values were modified or new invalidations arrived, known
                        // compositions that have not composed this frame and whose observesAnyOf
                        // accepts observer are queued for another round.
                        if (modifiedValues.isNotEmpty() || scheduler.invalidations.size != 0) {
                            synchronized (scheduler.stateLock) {
                                List known = scheduler.knownCompositions();
                                int size = known.size();
                                for (int i = 0; i < size; i++) {
                                    Recomposable recomposable = (Recomposable) known.get(i);
                                    if (!alreadyComposed.contains(recomposable) && recomposable.observesAnyOf(observer)) {
                                        toRecompose.add(recomposable);
                                    }
                                }
                                // Move pending invalidations into toRecompose and compact the rest.
                                RecomposableList invalidations = scheduler.invalidations;
                                // For example, take [A, B, C] with B already composed. A moves
                                // (moved 1), B shifts down to slot 0, and C moves (moved 2). That
                                // leaves size 1, with slots 1 and 2 nulled so the list no longer
                                // refers to them.
                                int count = invalidations.size;
                                int index = 0;
                                int moved = 0;
                                Object[] content;
                                while (true) {
                                    content = invalidations.content;
                                    if (index >= count) {
                                        break;
                                    }
                                    Recomposable recomposable = (Recomposable) content[index];
                                    // An entry already composed or already queued stays in the
                                    // scheduler's list. Moved entries are removed by the
                                    // compaction.
                                    if (!alreadyComposed.contains(recomposable) && !toRecompose.contains(recomposable)) {
                                        toRecompose.add(recomposable);
                                        moved++;
                                    } else if (moved > 0) {
                                        Object[] current = invalidations.content;
                                        current[index - moved] = current[index];
                                    }
                                    index++;
                                }
                                int remaining = count - moved;
                                Arrays.fill(content, remaining, count, null);
                                invalidations.size = remaining;
                            }
                        }
                        // Inserts run only once no recomposition is queued. Changes returned by
                        // performInsertValues go to toLateApply, and the loop repeats while
                        // collectInserts leaves toInsert non-empty.
                        if (toRecompose.isEmpty()) {
                            try {
                                RecomposeSupport.collectInserts(toInsert, scheduler);
                                while (!toInsert.isEmpty()) {
                                    Iterable inserted = scheduler.performInsertValues(toInsert, modifiedValues);
                                    for (Object change : inserted) {
                                        toLateApply.put(change);
                                    }
                                    RecomposeSupport.collectInserts(toInsert, scheduler);
                                }
                            } catch (Throwable th) {
                                scheduler.processError(th, null);
                                RecomposeSupport.resetAfterFailure(scheduler, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                                return unit;
                            }
                        }
                    }
                    // Changes are applied inside a nested snapshot wrapping the current one, with
                    // the wrapper chosen by whether the current one is a Continuation2. enter
                    // returns the previous scope, which is restored before the snapshot is
                    // disposed, even when applying throws.
                    ContinuationScope current = Snapshots.currentSnapshot();
                    ContinuationScope snapshot;
                    if (current instanceof Continuation2) {
                        snapshot = new ClippedSegment((Continuation2) current, null, null, true, false);
                    } else {
                        snapshot = new AwaitValue(current, null, true, false);
                    }
                    try {
                        ContinuationScope previous = snapshot.enter();
                        try {
                            if (!toApply.isEmpty()) {
                                try {
                                    // Every composition is recorded in toComplete before any
                                    // applyChanges runs, so the changesApplied pass below covers
                                    // all of them. A throw from one skips the rest and ends the
                                    // frame through the reset.
                                    int size = toApply.size();
                                    for (int i = 0; i < size; i++) {
                                        toComplete.add((Recomposable) toApply.get(i));
                                    }
                                    int size1 = toApply.size();
                                    for (int i = 0; i < size1; i++) {
                                        ((Recomposable) toApply.get(i)).applyChanges();
                                    }
                                } catch (Throwable th) {
                                    try {
                                        scheduler.processError(th, null);
                                        RecomposeSupport.resetAfterFailure(scheduler, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                                    } finally {
                                        toApply.clear();
                                    }
                                    return unit;
                                }
                                toApply.clear();
                            }
                            // Compositions from the insert step join toComplete before
                            // applyLateChanges runs on each of them.
                            if (toLateApply.isNotEmpty()) {
                                try {
                                    toComplete.addAll(toLateApply);
                                    Object[] elements = toLateApply.elements;
                                    long[] metadata = toLateApply.metadata;
                                    // metadata packs one byte per slot, eight to a long, and a
                                    // byte below 128 marks an occupied slot whose element is at
                                    // index * 8 + j. A long enters the per-byte loop unless every
                                    // one of its bytes has the high bit set and the lowest bit
                                    // clear.
                                    int lastIndex = metadata.length - 2;
                                    // Visit every occupied slot of the set's table.
                                    if (lastIndex >= 0) {
                                        int index = 0;
                                        while (true) {
                                            long slot = metadata[index];
                                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                                // count is 8 for every long before lastIndex and 7
                                                // for the last one. At index == lastIndex, ~0 is -1
                                                // and -1 >>> 31 is 1, while any earlier index gives
                                                // a non-negative value and 0. A count below 8
                                                // therefore ends the scan.
                                                int count = 8 - (~(index - lastIndex) >>> 31);
                                                for (int j = 0; j < count; j++) {
                                                    if ((slot & 0xffL) < 128L) {
                                                        ((Recomposable) elements[(index << 3) + j]).applyLateChanges();
                                                    }
                                                    slot >>= 8;
                                                }
                                                if (count != 8) {
                                                    break;
                                                }
                                            }
                                            if (index == lastIndex) {
                                                break;
                                            }
                                            index++;
                                        }
                                    }
                                } catch (Throwable th) {
                                    try {
                                        scheduler.processError(th, null);
                                        RecomposeSupport.resetAfterFailure(scheduler, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                                    } finally {
                                        toLateApply.clear();
                                    }
                                    return unit;
                                }
                                toLateApply.clear();
                            }
                            // toComplete now holds every composition applied or late-applied in
                            // this frame. Each one gets changesApplied, using the same slot scan
                            // as above.
                            if (toComplete.isNotEmpty()) {
                                try {
                                    Object[] elements = toComplete.elements;
                                    long[] metadata = toComplete.metadata;
                                    int lastIndex = metadata.length - 2;
                                    // Visit every occupied slot of the set's table.
                                    if (lastIndex >= 0) {
                                        int index = 0;
                                        while (true) {
                                            long slot = metadata[index];
                                            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                                                int count = 8 - (~(index - lastIndex) >>> 31);
                                                for (int j = 0; j < count; j++) {
                                                    if ((slot & 0xffL) < 128L) {
                                                        ((Recomposable) elements[(index << 3) + j]).changesApplied();
                                                    }
                                                    slot >>= 8;
                                                }
                                                if (count != 8) {
                                                    break;
                                                }
                                            }
                                            if (index == lastIndex) {
                                                break;
                                            }
                                            index++;
                                        }
                                    }
                                } catch (Throwable th) {
                                    try {
                                        scheduler.processError(th, null);
                                        RecomposeSupport.resetAfterFailure(scheduler, toRecompose, toInsert, toApply, toLateApply, toComplete, modifiedValues, alreadyComposed);
                                    } finally {
                                        toComplete.clear();
                                    }
                                    return unit;
                                }
                                toComplete.clear();
                            }
                        } finally {
                            ContinuationScope.restore(previous);
                        }
                    } finally {
                        snapshot.dispose();
                    }
                    synchronized (scheduler.stateLock) {
                        // After a full pass deriveStateLocked is expected to return null. If it
                        // returns anything, Logger2.fail is called with this message.
                        if (scheduler.deriveStateLocked() != null) {
                            Logger2.fail("unexpected to get continuation here");
                        }
                    }
                    // A completed pass notifies the current snapshot, clears the two per-frame
                    // sets and sets the scheduler's pendingFailure to null.
                    Snapshots.currentSnapshot().notifyInitialized();
                    alreadyComposed.clear();
                    modifiedValues.clear();
                    scheduler.pendingFailure = null;
                } finally {
                    Trace.endSection();
                }
                return unit;
            }
            default:
                // obj is a Cipher or null. Null sets the flag in fourth to false and starts
                // nothing. Otherwise a SuspendCoroutine is launched with the cipher, and whatever
                // launch returns is stored in ninth.
                TaskScope taskScope = (TaskScope) this.third;
                StateHolder stateHolder = (StateHolder) this.fourth;
                KeepMobile keepMobile = (KeepMobile) this.second;
                ShareManager cryptoOps = (ShareManager) this.fifth;
                DialogState dialogState = (DialogState) this.sixth;
                String str = (String) this.first;
                StateHolder stateHolder2 = (StateHolder) this.seventh;
                StateHolder stateHolder3 = (StateHolder) this.eighth;
                StateHolder stateHolder4 = (StateHolder) this.ninth;
                Cipher cipher = (Cipher) obj;
                UnitValue unit = UnitValue.INSTANCE;
                if (cipher == null) {
                    StateUpdates.setFlag(stateHolder, false);
                    return unit;
                }
                stateHolder4.setValue(Coroutines.launch(taskScope, null, null, new SuspendCoroutine(keepMobile, cryptoOps, cipher, dialogState, str, stateHolder2, stateHolder3, stateHolder, null), 3));
                return unit;
        }
    }
}
