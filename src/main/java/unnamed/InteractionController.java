/*
 * Turns drag events into coroutine work on the node's scope. Jump events and ticks each launch an
 * undispatched task, but only while the node is attached and the relevant last state differs from
 * its end marker. emitUserInput runs a task through the scope's mutator lock at user-input
 * priority and passes a suspension through to its caller.
 */
package unnamed;

// Draggable interaction node that runs its handlers with user-input priority.
public final class InteractionController extends InteractionBase {
    /**
     * Compared with the End marker: while it equals End, jump events are ignored.
     */
    public FingerCallback lastDispatchState;
    public FingerState lastState;
    public boolean isAttached;
    public ObserverRemover scope;

    @Override
    public final boolean isVisible() {
        // This reports the separate isAttached flag, not the base class's nodeAttached.
        return this.isAttached;
    }

    @Override
    public final void onEvent(JumpEvent jumpEvent) {
        DraggableAnchorsState draggableAnchorsState;
        if (nodeAttached && !KeepUiKt.equalsNullSafe(this.lastDispatchState, FiniteSizeUtils.End) && (draggableAnchorsState = this.anchorsState) != null) {
            // UNDISPATCHED runs the task in the calling thread up to its first suspension.
            Coroutines.launch(coroutineScope(), null, CoroutineStart.UNDISPATCHED, new SuspendTask2(this, jumpEvent, draggableAnchorsState, null, (byte) 8), 1);
        }
    }

    @Override
    public final void onTick(long l) {
        if (nodeAttached && !KeepUiKt.equalsNullSafe(this.lastState, FiniteSizeUtils.Start)) {
            Coroutines.launch(coroutineScope(), null, CoroutineStart.UNDISPATCHED, new EventLogPruner(this, l, null, (byte) 1), 1);
        }
    }

    @Override
    public final Object emitUserInput(SuspendTask2 suspendTask2, KeepSessionCoroutine2 keepSessionCoroutine2) {
        DraggableAnchorsState draggableAnchorsState = this.anchorsState;
        Unit unit = Unit.INSTANCE;
        if (draggableAnchorsState != null) {
            ObserverRemover remover = this.scope;
            Lookahead priority = Lookahead.UserInput;
            SuspendTask2 task = new SuspendTask2(suspendTask2, this, draggableAnchorsState, null, (byte) 7);
            // A null scope fails here with a NullPointerException before the mutation starts.
            remover.getClass();
            Object result = ((MutatorLock) remover.mutator).mutate(priority, new ServiceLauncher(remover, task, null), keepSessionCoroutine2);
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Any completed result becomes Unit and only the suspension marker is passed up, so
            // the caller either resumes later or gets Unit now.
            if (result != suspended) {
                result = unit;
            }
            if (result == suspended) {
                return result;
            }
        }
        // With no anchors, the task is never run and Unit is returned at once.
        return unit;
    }

    public InteractionController(Callback2 callback, boolean enabled, DragOrientation orientation, DraggableAnchorsState anchorsState) {
        super(callback, enabled, orientation, anchorsState);
    }
}
