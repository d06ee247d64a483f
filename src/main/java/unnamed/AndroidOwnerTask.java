/*
 * Runs one of three jobs on a shared AndroidOwner, chosen by the kind byte: draining the owner's
 * out-of-frame task deque inside a trace section, finishing a delayed hover exit, or invalidating
 * the tree from the root. The owner field has no null check and must be assigned before run is
 * called.
 */
package unnamed;

import android.os.Trace;
import android.view.MotionEvent;

public final class AndroidOwnerTask implements Runnable {
    public final byte kind;
    public AndroidOwner owner;

    public AndroidOwnerTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        byte task = kind;
        AndroidOwner androidOwner = this.owner;
        switch (task) {
            case 0:
                TaskDeque taskDeque = androidOwner.outOfFrameQueue;
                Trace.beginSection("AndroidOwner:outOfFrameExecutor");
                try {
                    // The loop stops only when the deque is empty, so tasks queued by an invoke
                    // during the drain also run in this call.
                    while (!taskDeque.isEmpty()) {
                        ((CipherProvider2) taskDeque.removeLast()).invoke();
                    }
                    return;
                } finally {
                    Trace.endSection();
                }
            case 1:
                // The pending flag is cleared before the event is examined, so a later hover exit
                // can be scheduled even if this one is only logged.
                androidOwner.hoverExitPending = false;
                MotionEvent motionEvent = androidOwner.hoverExitEvent;
                // The value 10 is MotionEvent.ACTION_HOVER_EXIT; any other action still stored
                // here is logged and left unhandled.
                if (motionEvent.getActionMasked() == 10) {
                    androidOwner.handleHoverExit(motionEvent);
                    return;
                } else {
                    CoroutineLog.warn("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                }
            default:
                AndroidOwner.invalidateTree(androidOwner.getRoot());
                return;
        }
    }
}
