/*
 * Packs fifteen unrelated single-argument callbacks into one function class. The variant byte
 * fixed at construction picks a switch branch, which casts the base class's receiver to that
 * branch's owner type and the argument to its input type. The branches stop tracked jobs when a
 * node is disabled, check for a stored share, fsync a file, forward entries, errors and callbacks,
 * handle cancel and launch signals, start or stop the bunker service, release a certificate pin
 * hold, save proxy settings, finish a NIP-46 approval, launch a press handler and turn key events
 * into edits. Any throwable, checked ones included, leaves invoke unwrapped through rethrow.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import io.privkey.keep.KeepMobileApp;
import io.privkey.keep.nip46.BunkerService;
import io.privkey.keep.nip46.Nip46ApprovalActivity;
import io.privkey.keep.uniffi.KeepMobile;
import io.privkey.keep.uniffi.ProxyConfigInfo;

import java.io.File;
import java.io.FileDescriptor;
import java.lang.invoke.VarHandle;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class DispatchLambda extends FunctionReferenceBase implements SingleArgFunction {
    public final byte variant;

    public DispatchLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object argument) {
        try {
            // The variant and the receiver type must match; a mismatch fails with
            // ClassCastException at the cast in the chosen branch.
            byte selected = variant;
            boolean handled = false;
            TextLayoutData layout = null;
            Object result = null;
            switch (selected) {
                case 0: {
                    boolean enabled = (Boolean) argument;
                    JobTrackingNode node = (JobTrackingNode) receiver;
                    JobSet jobs = node.activeJobs;
                    // When enabled is true, only onEnabled runs. When it is false, stop blocks are
                    // launched for the tracked jobs and the pending job, then the set is emptied
                    // and the node is disabled.
                    if (enabled) {
                        node.onEnabled();
                    } else {
                        // Stop blocks are launched only while attachment is non-null. The set is
                        // cleared and pendingJob reset in both cases, so a detached node drops its
                        // jobs without launching any stops.
                        if (node.attachment != null) {
                            Object[] elements = jobs.elements;
                            long[] metadata = jobs.metadata;
                            // metadata holds one long per group of eight slots, one byte per slot.
                            // Groups 0 through metadata.length - 2 are scanned, and a negative
                            // lastIndex skips the scan.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int groupIndex = 0;
                                // Walks the occupied slots of the set's packed metadata groups.
                                while (true) {
                                    long group = metadata[groupIndex];
                                    if ((~group << 7 & group & 0x8080808080808080L) != -9187201950435737472L) {
                                        // slotCount is 8 while groupIndex < lastIndex, because the
                                        // difference is negative and its complement shifted right
                                        // by 31 gives 0. At lastIndex it gives 1, so slotCount is
                                        // 7. For example, with lastIndex 2, groups 0 and 1 scan 8
                                        // slots, group 2 scans 7, and the break below then ends
                                        // the loop.
                                        int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // A byte below 128, with its high bit clear, marks an
                                            // occupied slot; shifting group right by 8 brings the
                                            // next slot's byte into the low position.
                                            if ((0xffL & group) < 128L) {
                                                // Slot k of group g maps to element index g * 8 + k.
                                                TaskHandle job = (TaskHandle) elements[(groupIndex << 3) + slot];
                                                SharedHelpers.launch(node.coroutineScope(), null, null, new StopJobBlock(node, job, null, (byte) 0), 3);
                                            }
                                            group >>= 8;
                                        }
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break;
                                    }
                                    groupIndex++;
                                }
                            }
                            TaskHandle pendingJob = node.pendingJob;
                            if (pendingJob != null) {
                                // The pending job gets its own stop block with mode byte 1, unlike
                                // tracked jobs, which use 0.
                                SharedHelpers.launch(node.coroutineScope(), null, null, new StopJobBlock(node, pendingJob, null, (byte) 1), 3);
                            }
                        }
                        // The set is cleared only after the scan, so every job is seen before the
                        // set empties.
                        jobs.clear();
                        node.pendingJob = null;
                        node.onDisabled();
                    }
                    return UnitResult.INSTANCE;
                }
                case 1: {
                    String s = (String) argument;
                    KeystoreStorage storage = (KeystoreStorage) receiver;
                    // The default is true, so a read that throws reports the share as present.
                    // Only a successful read that returns AbsentValue yields false.
                    Boolean present = Boolean.TRUE;
                    try {
                        present = !storage.prefsFor(s).read("share_data").equals(AbsentValue.INSTANCE);
                    } catch (Exception e) {
                        // Only the exception's simple class name is logged, not its message.
                        Log.e("AndroidKeystoreStorage",
                                "share presence check could not be completed: " + ClassNames.forClass(e.getClass()).simpleName());
                    }
                    return present;
                }
                case 2: {
                    File file = (File) argument;
                    // The file is opened read-only just to get a descriptor for fsync, which
                    // flushes the file's data to storage. The finally closes the descriptor even
                    // if fsync throws, and an ErrnoException then leaves through rethrow.
                    FileDescriptor descriptor = Os.open(file.getPath(), OsConstants.O_RDONLY, 0);
                    try {
                        Os.fsync(descriptor);
                    } finally {
                        Os.close(descriptor);
                    }
                    return UnitResult.INSTANCE;
                }
                case 3: {
                    QueueEntry entry = (QueueEntry) argument;
                    ((EntryConsumer) receiver).accept(entry);
                    return UnitResult.INSTANCE;
                }
                case 4: {
                    List list = (List) argument;
                    SignalHandler signalHandler = (SignalHandler) receiver;
                    // Signals are handled in list order. A cancel signal cancels the handler, a
                    // launch signal starts a block in the handler's scope, and any other signal is
                    // ignored.
                    for (Signal signal : (List<Signal>) list) {
                        if (signal instanceof CancelSignal) {
                            signalHandler.cancel(null);
                            continue;
                        }
                        if (signal instanceof LaunchSignal) {
                            TaskScope scope = signalHandler.scope;
                            StartMode mode = StartMode.UNDISPATCHED;
                            LaunchSignal launchSignal = (LaunchSignal) signal;
                            SharedHelpers.launch(scope, null, mode, new SignalBlock(launchSignal, null, (byte) 1), 1);
                        }
                    }
                    return UnitResult.INSTANCE;
                }
                case 5: {
                    ListenerRegistry registry = (ListenerRegistry) receiver;
                    ReentrantLock lock = registry.lock;
                    lock.lock();
                    Iterable snapshot;
                    // The listener values are copied while the lock is held, so iteration happens
                    // after unlock and is not affected by concurrent registration changes.
                    try {
                        snapshot = IterableUtils.toList((Iterable) registry.listeners.values());
                    } finally {
                        lock.unlock();
                    }
                    Iterator iterator = snapshot.iterator();
                    if (iterator.hasNext()) {
                        ((ListenerEntry) iterator.next()).getClass();
                        throw null;
                    }
                    return UnitResult.INSTANCE;
                }
                case 6: {
                    Throwable e = (Throwable) argument;
                    ((ErrorHandler) receiver).handle(e);
                    return UnitResult.INSTANCE;
                }
                case 7: {
                    Context context = (Context) argument;
                    // Android requires a service started this way to call startForeground soon
                    // after it starts.
                    context.startForegroundService(new Intent(context, BunkerService.class));
                    return UnitResult.INSTANCE;
                }
                case 8: {
                    Context context = (Context) argument;
                    context.stopService(new Intent(context, BunkerService.class));
                    return UnitResult.INSTANCE;
                }
                case 9: {
                    String s = (String) argument;
                    KeepMobileApp app = (KeepMobileApp) receiver;
                    Object outcome;
                    // A null keepMobile and any throwable from the release both become a failure
                    // value, so both cases return null without invalidating the session.
                    try {
                        KeepMobile keepMobile = app.keepMobile;
                        if (keepMobile == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        outcome = keepMobile.releaseCertificatePinHold(s);
                    } catch (Throwable e) {
                        outcome = CommonUtils.failureOf(e);
                    }
                    // Only a non-failure, non-null string invalidates the session and is returned.
                    String released = (String) (outcome instanceof FailureResult ? null : outcome);
                    if (released != null) {
                        app.invalidateSession();
                        result = released;
                    }
                    return result;
                }
                case 10: {
                    ProxyConfigInfo info = (ProxyConfigInfo) argument;
                    KeepMobileApp app = (KeepMobileApp) receiver;
                    KeepMobile keepMobile = app.keepMobile;
                    // UnitResult is returned whenever Keep is initialized, whether or not the save
                    // reported a change, but the session is invalidated only when saveProxyConfig
                    // returns true. Without Keep, a warning is logged and null is returned.
                    if (keepMobile != null) {
                        if (keepMobile.saveProxyConfig(info)) {
                            app.invalidateSession();
                        }
                        result = UnitResult.INSTANCE;
                    } else {
                        LoggerKt.warn("Keep not initialized");
                    }
                    return result;
                }
                case 11: {
                    Nip46PermissionPolicy policy = (Nip46PermissionPolicy) argument;
                    Nip46ApprovalActivity activity = (Nip46ApprovalActivity) receiver;
                    int requestCode = Nip46ApprovalActivity.requestCode;
                    // The approval finishes with false together with the policy passed in.
                    activity.complete(false, policy);
                    return UnitResult.INSTANCE;
                }
                case 12: {
                    long position = ((PackedOffset) argument).packed;
                    PressNode node = (PressNode) receiver;
                    // Work is launched only when the node's current locals supply a handler. The
                    // event gets its node and packed position before the store-store fence
                    // publishes it to the launched block.
                    PressHandler handler = (PressHandler) SharedHelpers.currentValueOf(node, PressLocals.HANDLER);
                    if (handler != null) {
                        PressEvent event = new PressEvent();
                        event.node = node;
                        event.position = position;
                        VarHandle.storeStoreFence();
                        SharedHelpers.launch(node.coroutineScope(), null, null, new PressBlock(node, position, handler, event, null), 3);
                    }
                    return UnitResult.INSTANCE;
                }
                case 13: {
                    SingleArgFunction callback = (SingleArgFunction) argument;
                    ((RequestPair) receiver).second.add(callback);
                    return UnitResult.INSTANCE;
                }
                default: {
                    // A key-down whose unicode char is not a control character commits that
                    // character, after dead-key composition. Otherwise an event of type 2, as
                    // reported by CoreUtils.keyEventType, is looked up in the default key mappings
                    // and run as a command.
                    KeyEvent keyEvent = ((KeyInput) argument).nativeEvent;
                    ListRenderer listRenderer = (ListRenderer) receiver;
                    CursorMemory cursorMemory = listRenderer.cursorMemory;
                    boolean editable = listRenderer.editable;
                    CommitText commit;
                    if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        MoatWaterfall deadKeys = listRenderer.deadKeys;
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint;
                        // A set high bit marks a dead key that combines with the next character.
                        if ((0x80000000 & unicodeChar) != 0) {
                            // The dead char is stored with the marker bit cleared, and nothing is
                            // committed until the next character arrives.
                            deadKeys.pendingDeadChar = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer pending = deadKeys.pendingDeadChar;
                            if (pending != null) {
                                deadKeys.pendingDeadChar = null;
                                // getDeadChar returns 0 when the pair has no composition. In that
                                // case the plain character is committed and the dead char is
                                // dropped.
                                int deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar);
                                Integer combined = deadChar;
                                if (deadChar == 0) {
                                    combined = null;
                                }
                                codePoint = combined != null ? combined.intValue() : unicodeChar;
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int intValue = codePoint;
                            String s = new StringBuilder().appendCodePoint(intValue).toString();
                            commit = new CommitText(s, 1);
                        } else {
                            commit = null;
                        }
                    } else {
                        commit = null;
                    }
                    if (commit != null) {
                        // A character for a non-editable renderer is dropped, and handled stays
                        // false.
                        if (editable) {
                            listRenderer.applyCommands(ListUtils.of(commit));
                            cursorMemory.cachedX = null;
                            handled = true;
                        }
                    } else if (CoreUtils.keyEventType(keyEvent) == 2) {
                        KeyBinding binding = KeyMappings.DEFAULT.find(keyEvent);
                        // A binding that edits text runs only when the renderer is editable; other
                        // bindings run either way.
                        if (binding != null && (!binding.editsText || editable)) {
                            BooleanHolder consumed = new BooleanHolder();
                            consumed.value = true;
                            KeyCommandAction action = new KeyCommandAction((byte) 4);
                            action.captured1 = binding;
                            action.captured2 = listRenderer;
                            action.captured3 = consumed;
                            VarHandle.storeStoreFence();
                            EditorValue value = listRenderer.value;
                            StyledText text = value.text;
                            OffsetMap offsetMap = listRenderer.offsetMap;
                            LayoutSnapshot snapshot = listRenderer.layoutHolder.getLayout();
                            long selection = value.selection;
                            // layout stays null until the holder has a snapshot, so the command
                            // context can carry a null layout.
                            if (snapshot != null) {
                                layout = snapshot.result;
                                result = layout;
                            }
                            KeyCommandContext context = new KeyCommandContext();
                            context.initialText = text;
                            context.initialSelection = selection;
                            context.layout = layout;
                            context.offsetMap = offsetMap;
                            context.cursorMemory = cursorMemory;
                            context.selection = selection;
                            context.text = text;
                            context.value = value;
                            context.snapshot = snapshot;
                            VarHandle.storeStoreFence();
                            action.invoke(context);
                            // onValueChange fires only when the command changed the selection or
                            // the text, and it receives a copy of the value with the new text and
                            // selection.
                            if (!SelectionRanges.same(context.selection, selection) || !CoreUtils.equal(context.text, text)) {
                                listRenderer.onValueChange.invoke(EditorValue.copy(value, context.text, context.selection, 4));
                            }
                            // inputState is marked handled for every command that runs. The
                            // returned flag is consumed.value read after the action, and it starts
                            // as true.
                            listRenderer.inputState.handled = true;
                            handled = consumed.value;
                        }
                    }
                    return handled;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from Os calls) without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
