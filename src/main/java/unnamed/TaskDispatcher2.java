/*
 * Dispatches nine two-argument behaviours on the byte `kind` fixed at construction. They cover:
 * reordering and pruning a camera request queue; reacting to active/inactive snapshot flips for
 * two UI holders; choosing and applying the next step of a step list; staging or replacing
 * certificate pins; gating an approval or connect request on signing state and biometric
 * availability; and delegating a database task. Kinds 0 to 7 each have a case, and every other
 * value takes the database path. Each case casts `this.receiver` to the type it acts on, so the
 * receiver given to the constructor must match the kind or the cast throws.
 */
package unnamed;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.nip46.BunkerService;
import io.privkey.keep.nip46.Nip46ApprovalActivity;
import io.privkey.keep.nip46.NostrConnectActivity;
import io.privkey.keep.nip55.Nip55Database;
import io.privkey.keep.uniffi.BunkerHandler;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.NostrConnectInfo;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import kotlin.ResultKt;

/**
 * The base class receives the first six constructor arguments and provides the `receiver` field
 * that every case casts and acts on.
 */
public final class TaskDispatcher2 extends FunctionRefBase implements BunkerGateway {
    /**
     * Selects which branch of `invoke` runs; it is set once in the constructor and never changed.
     */
    public final byte kind;

    /**
     * The first six arguments go to the base constructor unchanged, and only `b` is kept here, as
     * `kind`.
     */
    public TaskDispatcher2(int n, Object obj, Class cls, String str, String str2, int i, byte b) {
        super(n, obj, cls, str, str2, i);
        this.kind = b;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                // The queue is edited in place, so callers see the reordered and pruned list
                // afterwards; `current` is used only by the conflict check at the end.
                List queue = (List) first;
                QueueItem current = (QueueItem) second;
                // Close events move to the front of the queue, keeping their order
                ArrayList closeEvents = new ArrayList<>();
                // Close events are gathered in a separate pass and removed afterwards with
                // `removeAll`, so the list is never changed while this iterator walks it.
                Iterator iterator = queue.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (element instanceof RequestCloseEvent) {
                        closeEvents.add(element);
                    }
                }
                queue.removeAll(closeEvents);
                // Inserting the reversed list one item at a time at index 0 restores the original
                // order: close events A, B become B, A; B goes to the front, then A goes in front
                // of it, giving A, B.
                for (QueueItem closeEvent : (List<QueueItem>) ListOps.reversed(closeEvents)) {
                    queue.add(0, closeEvent);
                }
                // Walks back from the end, so the first `PendingOpen` met is the last one in the
                // queue; if none is found the index stays -1.
                ListIterator backwards = queue.listIterator(queue.size());
                int lastPendingOpen;
                while (true) {
                    if (!backwards.hasPrevious()) {
                        lastPendingOpen = -1;
                        break;
                    }
                    if (backwards.previous() instanceof PendingOpen) {
                        // After `previous()` returns the element at index i, `nextIndex()` equals
                        // i, so this is the pending open's own position.
                        lastPendingOpen = backwards.nextIndex();
                        break;
                    }
                }
                // Everything before the last pending open is dropped; its completions go to that open
                if (lastPendingOpen > 0) {
                    PendingOpen pendingOpen = (PendingOpen) queue.get(lastPendingOpen);
                    // Each `remove(0)` shifts the list left, so after `lastPendingOpen` removals
                    // the pending open sits at index 0. For example, with index 2 the items at 0
                    // and 1 go and the pending open moves to 0.
                    for (int k = 0; k < lastPendingOpen; k++) {
                        QueueItem dropped = (QueueItem) queue.remove(0);
                        Completion completion;
                        if (dropped instanceof CaptureRequest) {
                            completion = ((CaptureRequest) dropped).completion;
                        } else if (dropped instanceof PendingOpen) {
                            completion = ((PendingOpen) dropped).completion;
                        } else {
                            completion = null;
                        }
                        // Only captures and pending opens carry a completion; it is wrapped in a
                        // notice tagged 0 and posted to the surviving pending open's completion
                        // target.
                        if (completion != null) {
                            JobRef target = pendingOpen.completion;
                            CompletionNotice notice = new CompletionNotice((byte) 0);
                            notice.value = completion;
                            // The fence orders the write of `notice.value` before the notice is
                            // handed to `post`, so the receiver sees the value set.
                            VarHandle.storeStoreFence();
                            target.post(notice);
                        }
                        // A dropped open still has its camera completed with null, the same as
                        // pruned opens further down.
                        if (dropped instanceof RequestOpen) {
                            ((RequestOpen) dropped).camera.complete(null);
                        }
                    }
                }
                // Collects the positions of items superseded by a later item; the set ignores
                // repeats, and the indices are sorted before removal.
                Set prunedIndices = new LinkedHashSet<>();
                Iterator pruneIterator = queue.iterator();
                int index = 0;
                while (pruneIterator.hasNext()) {
                    // Both inner searches start at `next`, so an item is only ever compared with
                    // items after it; the first later match wins.
                    int next = index + 1;
                    QueueItem item = (QueueItem) pruneIterator.next();
                    Integer replacedBy = null;
                    if (item instanceof RequestOpen) {
                        RequestOpen open = (RequestOpen) item;
                        String cameraId = open.camera.id;
                        // The open's allowed set is its shared camera ids plus its own camera id.
                        Set allowed = ListOps.toSet(ListOps.plus(open.sharedCameraIds, CameraId.of(cameraId)));
                        int size = queue.size();
                        // An open is pruned by a later capture on any camera in its allowed set,
                        // or by a later open that either targets the same camera or has a
                        // different allowed set.
                        for (int j = next; j < size; j++) {
                            QueueItem later = (QueueItem) queue.get(j);
                            boolean supersedes;
                            if (later instanceof CaptureRequest) {
                                supersedes = allowed.contains(CameraId.of(((CaptureRequest) later).cameraId));
                            } else if (later instanceof RequestOpen) {
                                RequestOpen laterOpen = (RequestOpen) later;
                                String laterId = laterOpen.camera.id;
                                Set laterAllowed = ListOps.toSet(ListOps.plus(laterOpen.sharedCameraIds, CameraId.of(laterId)));
                                // For example, an open of "0" sharing "1" has allowed {0,1}. A
                                // later open of "1" sharing "0" has the same set and a different
                                // id, so it does not supersede it. A later open of "0" does,
                                // because the ids match.
                                supersedes = KeepUiKt.areEqual(cameraId, laterId) || !allowed.equals(laterAllowed);
                            } else {
                                supersedes = false;
                            }
                            if (supersedes) {
                                replacedBy = j;
                                break;
                            }
                        }
                    } else if (item instanceof CaptureRequest) {
                        // A capture is pruned only by a later capture on the same camera id; opens
                        // never prune a capture here.
                        int size = queue.size();
                        for (int j = next; j < size; j++) {
                            QueueItem later = (QueueItem) queue.get(j);
                            if (later instanceof CaptureRequest
                                    && KeepUiKt.areEqual(((CaptureRequest) later).cameraId, ((CaptureRequest) item).cameraId)) {
                                replacedBy = j;
                                break;
                            }
                        }
                    }
                    if (replacedBy != null) {
                        QueueItem replacement = (QueueItem) queue.get(replacedBy);
                        Log.d("CXCP", item + " is pruned by " + replacement);
                        prunedIndices.add(index);
                        // Only when a capture is replaced by another capture is the pruned request
                        // handed to the replacement's completion, in a notice tagged 19.
                        if (item instanceof CaptureRequest && replacement instanceof CaptureRequest) {
                            JobRef target = ((CaptureRequest) replacement).completion;
                            PruneNotice notice = new PruneNotice((byte) 19);
                            notice.value = (CaptureRequest) item;
                            VarHandle.storeStoreFence();
                            target.post(notice);
                        }
                    }
                    index = next;
                }
                ArrayList removed = new ArrayList<>();
                // Indices are removed in ascending order, and each earlier removal shifts later
                // positions down by one, hence the subtraction. Indices 1 and 3 become `remove(1)`
                // then `remove(2)`, which is the item that was at 3.
                for (Number number : (List<Number>) ListOps.sorted(prunedIndices)) {
                    removed.add(queue.remove(number.intValue() - removed.size()));
                }
                int removedCount = removed.size();
                // Pruned opens have their camera completed with null only after every removal, so
                // the queue is already final at that point.
                for (int k = 0; k < removedCount; k++) {
                    QueueItem item = (QueueItem) removed.get(k);
                    if (item instanceof RequestOpen) {
                        ((RequestOpen) item).camera.complete(null);
                    }
                }
                // Tells whether the current open conflicts with anything still queued
                if (current instanceof RequestOpen) {
                    RequestOpen open = (RequestOpen) current;
                    String cameraId = open.camera.id;
                    Set allowed = ListOps.toSet(ListOps.plus(open.sharedCameraIds, CameraId.of(cameraId)));
                    // This is reached only when `current` is an open; if it is not, or the queue
                    // is empty, the result is false.
                    if (!queue.isEmpty()) {
                        for (Object element : queue) {
                            QueueItem item = (QueueItem) element;
                            boolean conflicts;
                            // Any pending open left in the queue counts as a conflict, whatever
                            // its camera.
                            if (item instanceof PendingOpen) {
                                conflicts = true;
                            } else if (item instanceof CaptureRequest) {
                                conflicts = allowed.contains(CameraId.of(((CaptureRequest) item).cameraId));
                            } else if (item instanceof RequestOpen) {
                                RequestOpen other = (RequestOpen) item;
                                List otherShared = other.sharedCameraIds;
                                String otherId = other.camera.id;
                                // If the queued open shares no cameras, only the camera ids are
                                // compared; otherwise the full allowed sets are. A difference is a
                                // conflict, and the first conflict returns true at once.
                                boolean same = otherShared.isEmpty()
                                        ? KeepUiKt.areEqual(cameraId, otherId)
                                        : allowed.equals(ListOps.toSet(ListOps.plus(otherShared, CameraId.of(otherId))));
                                conflicts = !same;
                            } else {
                                conflicts = false;
                            }
                            if (conflicts) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
                return false;
            }
            case 1: {
                Snapshot previous = (Snapshot) first;
                Snapshot current = (Snapshot) second;
                Presenter presenter = (Presenter) this.receiver;
                // Nothing happens unless the presenter is enabled and the active flag actually
                // differs between the previous and the current snapshot.
                if (presenter.enabled) {
                    boolean active = current.isActive();
                    if (active != previous.isActive()) {
                        if (active) {
                            // The holder is filled by the tag-26 action run through
                            // `observeReads`; its value is read afterwards and may still be null.
                            AnimatableState holder = new AnimatableState();
                            TaggedAction action = new TaggedAction((byte) 26);
                            action.first = holder;
                            action.second = presenter;
                            VarHandle.storeStoreFence();
                            ScaleMath.observeReads(presenter, action);
                            // The controls obtained are pinned and stored, so the later inactive
                            // transition can release exactly this item.
                            PinningControls controls = (PinningControls) holder.value;
                            if (controls != null) {
                                controls.pin();
                            }
                            presenter.pinnedItem = controls;
                        } else {
                            // After release the field is cleared, so the next activation starts
                            // from nothing stored.
                            PinningControls pinnedItem = presenter.pinnedItem;
                            if (pinnedItem != null) {
                                pinnedItem.release();
                            }
                            presenter.pinnedItem = null;
                        }
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 2: {
                Snapshot previous = (Snapshot) first;
                Snapshot current = (Snapshot) second;
                ViewController controller = (ViewController) this.receiver;
                if (controller.enabled) {
                    boolean active = current.isActive();
                    if (active != previous.isActive()) {
                        // The hook hears the new active state before the coroutine, pinning and
                        // panel work below.
                        DispatchLambda hook = controller.visibilityHook;
                        if (hook != null) {
                            hook.onChanged(active);
                        }
                        if (active) {
                            CoroutineLaunch.launch(controller.coroutineScope(), null, StartMode.UNDISPATCHED,
                                    new ContinuationTask(controller, null, (byte) 11), 1);
                            AnimatableState holder = new AnimatableState();
                            TaggedAction action = new TaggedAction((byte) 28);
                            action.first = holder;
                            action.second = controller;
                            VarHandle.storeStoreFence();
                            ScaleMath.observeReads(controller, action);
                            PinningControls controls = (PinningControls) holder.value;
                            if (controls != null) {
                                controls.pin();
                            }
                            controller.pinnedItem = controls;
                            Stateful host = controller.host;
                            // On activation the state is refreshed only when a host exists and its
                            // state is active; on deactivation it is always refreshed.
                            if (host != null && host.state().active) {
                                controller.refreshState();
                            }
                        } else {
                            PinningControls pinnedItem = controller.pinnedItem;
                            if (pinnedItem != null) {
                                pinnedItem.release();
                            }
                            controller.pinnedItem = null;
                            controller.refreshState();
                        }
                        // Invalidation runs after pinning and state refresh on both transitions.
                        NodeUpdater.invalidate(controller);
                        // Panel events are sent only when a container exists. On activation any
                        // recorded open panel is closed first, then a new one is opened and
                        // recorded, so at most one stays recorded; on deactivation the recorded
                        // one is closed and cleared.
                        Context2 container = controller.container;
                        if (container != null) {
                            PanelOpened opened = controller.openPanel;
                            if (active) {
                                if (opened != null) {
                                    controller.attach(container, new PanelClosed(opened));
                                    controller.openPanel = null;
                                }
                                PanelOpened panel = new PanelOpened();
                                controller.attach(container, panel);
                                controller.openPanel = panel;
                            } else if (opened != null) {
                                controller.attach(container, new PanelClosed(opened));
                                controller.openPanel = null;
                            }
                        }
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 3: {
                // The step list is edited in place by every branch that removes steps; the
                // continuation is passed only to the suspending helpers.
                List myTask = (List) first;
                SuspendContinuation continuation = (SuspendContinuation) second;
                StepRunner runner = (StepRunner) this.receiver;
                // The four `Marker` values are control markers, found in the list by equality
                // rather than by type.
                Marker suspendStandIn = Marker.SUSPEND;
                Marker standInClosed = Marker.CLOSED;
                UnitResult unitBox = UnitResult.INSTANCE;
                Marker standInHidden = Marker.HIDDEN;
                Marker standInOpen = Marker.OPEN;
                int taskMatch;
                selection: {
                    // With a single step, that step is taken whatever it is.
                    if (myTask.size() == 1) {
                        taskMatch = 0;
                    } else {
                        taskMatch = myTask.size() - 1;
                        if (taskMatch >= 0) {
                            int lastAction = -1;
                            // Scanning from the end, the first marker met, which is the last one
                            // in the list, is taken at once via `break selection`. Otherwise the
                            // highest-index `ActionStep` is remembered and used once index 0 is
                            // passed. For example, [Config, Action, Refresh] picks index 1.
                            while (true) {
                                int previousIndex = taskMatch - 1;
                                Step step = (Step) myTask.get(taskMatch);
                                if (KeepUiKt.areEqual(step, standInHidden) || KeepUiKt.areEqual(step, standInClosed)
                                        || KeepUiKt.areEqual(step, standInOpen) || KeepUiKt.areEqual(step, suspendStandIn)) {
                                    break selection;
                                }
                                if (step instanceof ActionStep && lastAction < 0) {
                                    lastAction = taskMatch;
                                }
                                if (previousIndex < 0) {
                                    taskMatch = lastAction;
                                    break;
                                }
                                taskMatch = previousIndex;
                            }
                        } else {
                            taskMatch = -1;
                        }
                        // With no marker and no action, only the leading run of `ConfigStep`,
                        // `FailStep` and `NoopStep` is examined; the last config in that run wins,
                        // else the last fail. [Noop, Config, Fail, Refresh] picks 1.
                        if (taskMatch < 0) {
                            int size = myTask.size();
                            taskMatch = -1;
                            int failIndex = -1;
                            int j = 0;
                            while (j < size) {
                                Step step = (Step) myTask.get(j);
                                if (step instanceof ConfigStep) {
                                    taskMatch = j;
                                    j++;
                                    continue;
                                }
                                if (step instanceof FailStep) {
                                    failIndex = j;
                                    j++;
                                    continue;
                                }
                                if (!(step instanceof NoopStep)) {
                                    break;
                                }
                                j++;
                            }
                            search: {
                                if (taskMatch < 0) {
                                    if (failIndex >= 0) {
                                        taskMatch = failIndex;
                                    } else {
                                        // When a token is pending and the refresh gate is open,
                                        // the first `RefreshStep` or `ResetStep` anywhere in the
                                        // list is taken; if none exists the loop ends and the
                                        // no-op fallback below decides.
                                        if (runner.pendingToken != null && runner.refreshGate.isOpen()) {
                                            int count = myTask.size();
                                            for (taskMatch = 0; taskMatch < count; taskMatch++) {
                                                Step step = (Step) myTask.get(taskMatch);
                                                if (step instanceof RefreshStep || step instanceof ResetStep) {
                                                    break search;
                                                }
                                            }
                                        }
                                        // The fallback is the last index of the leading run of
                                        // `NoopStep`, or 0 when the list does not start with one.
                                        int count = myTask.size();
                                        taskMatch = -1;
                                        for (int k = 0; k < count && myTask.get(k) instanceof NoopStep; k++) {
                                            taskMatch = k;
                                        }
                                        if (taskMatch < 0) {
                                            taskMatch = 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                Step accepted = (Step) myTask.get(taskMatch);
                Object enqueued;
                // A closed marker is just removed; nothing else changes.
                if (KeepUiKt.areEqual(accepted, standInClosed)) {
                    myTask.remove(taskMatch);
                    enqueued = unitBox;
                } else if (KeepUiKt.areEqual(accepted, suspendStandIn)) {
                    // The suspend marker defers to `awaitPending`; any result other than the
                    // suspension marker becomes the unit result.
                    enqueued = runner.awaitPending(myTask, continuation);
                    if (enqueued != SuspendMarker.COROUTINE_SUSPENDED) {
                        enqueued = unitBox;
                    }
                } else if (KeepUiKt.areEqual(accepted, standInHidden)) {
                    // The hidden marker completes the session signal, clears the pending token and
                    // removes itself. It then drops earlier open and hidden markers, no-ops,
                    // resets and refreshes, and each refresh also calls
                    // `linkedPreprocessor(null)`. Each removal lowers `taskMatch`, so the bound
                    // keeps pointing at the marker's old position.
                    SessionSignal sessionConfig = runner.sessionConfig;
                    if (sessionConfig != null) {
                        sessionConfig.complete();
                    }
                    runner.pendingToken = null;
                    myTask.remove(taskMatch);
                    int j = 0;
                    while (j < taskMatch) {
                        Step remaining = (Step) myTask.get(j);
                        if (!KeepUiKt.areEqual(remaining, standInOpen) && !KeepUiKt.areEqual(remaining, standInHidden)
                                && !(remaining instanceof NoopStep) && !(remaining instanceof ResetStep)) {
                            if (!(remaining instanceof RefreshStep)) {
                                j++;
                                continue;
                            }
                            runner.linkedPreprocessor(null);
                        }
                        myTask.remove(j);
                        taskMatch--;
                    }
                    enqueued = unitBox;
                } else if (KeepUiKt.areEqual(accepted, standInOpen)) {
                    // The open marker cancels the session signal instead of completing it, and
                    // clears only earlier open markers and no-ops.
                    SessionSignal sessionConfig = runner.sessionConfig;
                    if (sessionConfig != null) {
                        sessionConfig.cancel();
                    }
                    runner.pendingToken = null;
                    myTask.remove(taskMatch);
                    int j = 0;
                    while (j < taskMatch) {
                        Step remaining = (Step) myTask.get(j);
                        if (!KeepUiKt.areEqual(remaining, standInOpen) && !(remaining instanceof NoopStep)) {
                            j++;
                            continue;
                        }
                        myTask.remove(j);
                        taskMatch--;
                    }
                    enqueued = unitBox;
                } else if (accepted instanceof ActionStep) {
                    // The action runner gets the list and the index, so it can edit steps around
                    // the action itself.
                    enqueued = runner.runAction(myTask, taskMatch, (ActionStep) accepted, continuation);
                    if (enqueued != SuspendMarker.COROUTINE_SUSPENDED) {
                        enqueued = unitBox;
                    }
                } else {
                    if (accepted instanceof RefreshStep) {
                        runner.applyRefresh(myTask, taskMatch, (RefreshStep) accepted, true);
                    } else if (accepted instanceof ResetStep) {
                        runner.applyReset(myTask, taskMatch, (ResetStep) accepted);
                    } else if (accepted instanceof ConfigStep) {
                        // The effective config is the base map with the overrides put on top,
                        // later keys winning: base {a=1,b=2} with overrides {b=3} gives {a=1,b=3}.
                        // Empty overrides leave the base map itself in use. This step and every
                        // earlier `ConfigStep` are then removed before the state is published.
                        ConfigStep config = (ConfigStep) accepted;
                        Map effective = runner.baseConfig;
                        runner.configId = config.id;
                        Map overrides = config.overrides;
                        runner.overrides = overrides;
                        if (!overrides.isEmpty()) {
                            MapBuilder mapBuilder = new MapBuilder();
                            mapBuilder.putAll(effective);
                            mapBuilder.putAll(overrides);
                            effective = mapBuilder.build();
                        }
                        runner.effectiveConfig = effective;
                        myTask.remove(taskMatch);
                        int j = 0;
                        while (j < taskMatch) {
                            if (myTask.get(j) instanceof ConfigStep) {
                                myTask.remove(j);
                                taskMatch--;
                                continue;
                            }
                            j++;
                        }
                        runner.publishState();
                    } else {
                        if (accepted instanceof FailStep) {
                            ListOps.lookup(null, runner.errorTag);
                            throw null;
                        }
                        if (!(accepted instanceof NoopStep)) {
                            Exhaustive.noBranchMatched();
                            return null;
                        }
                        // A chosen no-op is handed to `skipNoop` with its index, with the flag set
                        // to true.
                        runner.skipNoop(myTask, taskMatch, true);
                    }
                    enqueued = unitBox;
                }
                // Only the suspension marker passes through unchanged; every other outcome returns
                // the unit result.
                if (enqueued != SuspendMarker.COROUTINE_SUSPENDED) {
                    enqueued = unitBox;
                }
                return enqueued;
            }
            case 4: {
                String hostname = (String) first;
                String pin = (String) second;
                KeepMobileApp app = (KeepMobileApp) this.receiver;
                KeepMobile keepMobile = app.keepMobile;
                boolean staged = false;
                lookup: {
                    // Without a `KeepMobile` instance no lookup is tried and the result is false.
                    if (keepMobile != null) {
                        Object outcome;
                        try {
                            // Looked up by name so that older bindings without the method still load
                            Method stageMethod = null;
                            // `getMethods` lists public methods, inherited ones included; the
                            // first one with this name and two parameters is used.
                            for (Method candidate : keepMobile.getClass().getMethods()) {
                                if (KeepUiKt.areEqual(candidate.getName(), "stageCertificatePin")
                                        && candidate.getParameterCount() == 2) {
                                    stageMethod = candidate;
                                    break;
                                }
                            }
                            if (stageMethod == null) {
                                Log.e("CertificatePinning",
                                        "stageCertificatePin not found via reflection (binding version drift); cannot add pins, Rust-side enforcement unaffected");
                                break lookup;
                            }
                            // Called with hostname then pin; anything thrown by the lookup or the
                            // call, including the wrapper that reflection puts around the method's
                            // own exception, is caught below.
                            stageMethod.invoke(keepMobile, hostname, pin);
                            outcome = Boolean.TRUE;
                        } catch (Throwable e) {
                            outcome = ResultKt.createFailure(e);
                        }
                        // A failure result maps to false and success to true; only success
                        // triggers `onPinsUpdated`.
                        staged = (Boolean) (outcome instanceof ResultFailure ? Boolean.FALSE : outcome);
                    }
                }
                if (staged) {
                    app.onPinsUpdated();
                }
                return staged;
            }
            case 5: {
                String hostname = (String) first;
                String pins = (String) second;
                KeepMobileApp app = (KeepMobileApp) this.receiver;
                Object outcome;
                try {
                    KeepMobile keepMobile = app.keepMobile;
                    // A missing `KeepMobile` is raised as an exception, so it is caught like any
                    // other failure and counted as one.
                    if (keepMobile == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    keepMobile.replaceCertificatePins(hostname, pins);
                    outcome = UnitResult.INSTANCE;
                } catch (Throwable e) {
                    outcome = ResultKt.createFailure(e);
                }
                // The result is true only when `replaceCertificatePins` returned normally, and
                // only then are listeners told through `onPinsUpdated`.
                boolean failed = outcome instanceof ResultFailure;
                if (!failed) {
                    app.onPinsUpdated();
                }
                return !failed;
            }
            case 6: {
                ApprovalChoice choice = (ApprovalChoice) first;
                Reply reply = (Reply) second;
                Nip46ApprovalActivity activity = (Nip46ApprovalActivity) this.receiver;
                // The reply is stored on the activity before any check, so it is already set on
                // every path below.
                activity.pendingReply = reply;
                ApprovalRequest request = activity.pendingRequest;
                Application application = activity.getApplication();
                KeepMobileApp app = application instanceof KeepMobileApp ? (KeepMobileApp) application : null;
                boolean signingDisabled = app != null && app.isSigningDisabled();
                // A missing request or disabled signing ends the activity with a false result; the
                // toast is shown only in the disabled-signing case.
                if (request != null && !signingDisabled) {
                    BiometricHelper helper = activity.biometricHelper;
                    if (helper == null) {
                        KeepUiKt.throwUninitialized("biometricHelper");
                        throw null;
                    }
                    BiometricStatus status = helper.checkAvailability();
                    if (status != BiometricStatus.AVAILABLE) {
                        // The message is picked by the status ordinal, with ordinal 0 giving empty
                        // text; after a long toast the activity finishes with a false result.
                        int ordinal = status.ordinal();
                        String message;
                        if (ordinal == 0) {
                            message = "";
                        } else if (ordinal == 1) {
                            message = activity.getString(2131689676);
                        } else if (ordinal == 2) {
                            message = activity.getString(2131689675);
                        } else if (ordinal == 3) {
                            message = activity.getString(2131689674);
                        } else {
                            Exhaustive.noBranchMatched();
                            return null;
                        }
                        Toast.makeText(activity, message, 1).show();
                        activity.finishWithResult(false, null);
                    } else {
                        // With biometrics available, the approval task runs in the activity's
                        // lifecycle scope with the request and the user's choice.
                        CoroutineLaunch.launch(LifecycleScopes.of(activity), null, null,
                                new ActivityTask(activity, request, choice, null, (byte) 14), 3);
                    }
                } else {
                    if (signingDisabled) {
                        Toast.makeText(activity, activity.getString(2131690446), 0).show();
                    }
                    activity.finishWithResult(false, null);
                }
                return UnitResult.INSTANCE;
            }
            case 7: {
                String permissions = (String) first;
                Reply reply = (Reply) second;
                NostrConnectActivity activity = (NostrConnectActivity) this.receiver;
                // Once `requestHandled` is set, later calls do nothing and leave the reply
                // untouched.
                if (!activity.requestHandled) {
                    String connectUri = activity.connectUri;
                    NostrConnectInfo connectInfo = activity.connectInfo;
                    KeepMobileApp app = activity.keepApp();
                    // Missing connect data or app resolves the reply with false and closes the
                    // activity without an error message.
                    if (connectUri != null && connectInfo != null && app != null) {
                        if (app.isSigningDisabled()) {
                            reply.resume(Boolean.FALSE);
                            activity.showError(activity.getString(2131690446));
                        } else {
                            // An active signing guard refuses the connect with false and an error;
                            // so does a selected signer that differs from a non-null expected one.
                            SigningGuard guard = app.signingGuard;
                            if (guard != null && guard.isActive()) {
                                reply.resume(Boolean.FALSE);
                                activity.showError(activity.getString(2131689936));
                            } else if (activity.expectedSigner != null
                                    && KeepUiKt.areEqual(activity.selectedSigner(), activity.expectedSigner)) {
                                // Biometric unavailability resolves the reply with false after a
                                // long toast, but leaves the activity open.
                                BiometricHelper helper = activity.biometricHelper;
                                if (helper == null) {
                                    KeepUiKt.throwUninitialized("biometricHelper");
                                    throw null;
                                }
                                BiometricStatus status = helper.checkAvailability();
                                if (status != BiometricStatus.AVAILABLE) {
                                    int ordinal = status.ordinal();
                                    String message = "";
                                    if (ordinal != 0) {
                                        if (ordinal == 1) {
                                            message = activity.getString(2131689676);
                                        } else if (ordinal == 2) {
                                            message = activity.getString(2131689675);
                                        } else if (ordinal == 3) {
                                            message = activity.getString(2131689674);
                                        } else {
                                            Exhaustive.noBranchMatched();
                                            return null;
                                        }
                                    }
                                    Toast.makeText(activity, message, 1).show();
                                    reply.resume(Boolean.FALSE);
                                } else {
                                    // When the cleaned name is null, a string resource is used as
                                    // the app name instead.
                                    String appName = AppNames.clean(connectInfo.getName());
                                    if (appName == null) {
                                        appName = activity.getString(2131689950);
                                    }
                                    BunkerService service = BunkerServiceCompanion.current();
                                    // With no current bunker service, both the service and the
                                    // handler passed on are null.
                                    BunkerHandler handler = service != null ? service.bunkerHandler : null;
                                    HandlerAction action = new HandlerAction((byte) 4);
                                    action.first = service;
                                    action.second = handler;
                                    VarHandle.storeStoreFence();
                                    // The flag is set before launching, so a repeated call cannot
                                    // start a second connect task.
                                    activity.requestHandled = true;
                                    CoroutineLaunch.launch(LifecycleScopes.of(activity), null, null,
                                            new ConnectTask(activity, appName, reply, app, action, connectUri, connectInfo, permissions, null), 3);
                                }
                            } else {
                                reply.resume(Boolean.FALSE);
                                activity.showError(activity.getString(2131689933));
                            }
                        }
                    } else {
                        reply.resume(Boolean.FALSE);
                        activity.finish();
                    }
                }
                return UnitResult.INSTANCE;
            }
            default: {
                // The database task gets the receiver, the reply and the continuation, and its
                // result is returned unchanged.
                Reply reply = (Reply) first;
                SuspendContinuation continuation = (SuspendContinuation) second;
                return DatabaseTasks.execute((Nip55Database) this.receiver, reply, continuation);
            }
        }
    }
}
