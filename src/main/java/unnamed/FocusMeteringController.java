/*
 * Cancels focus and metering for the attached camera and tracks the one outstanding cancellation
 * signal. attachCamera stores the session factory that reset needs; without it, reset cancels its
 * new signal at once. Otherwise reset cancels any earlier pending signal, records the new one,
 * clears the focus state, and queues a task targeting the new signal on the session's queue.
 */
package unnamed;

import android.util.Rational;
import android.util.Size;

import java.util.LinkedHashSet;

public final class FocusMeteringController implements UseCaseSetListener, CameraControlPart {
    @Override
    public final void accept(LinkedHashSet linkedHashSet) {
        // Looks only at preview use cases that already have an attached size.
        for (UseCaseItem useCase : (LinkedHashSet<UseCaseItem>) linkedHashSet) {
            if (useCase instanceof PreviewUseCase) {
                Size size = ((PreviewUseCase) useCase).getAttachedSize();
                if (size != null) {
                    new Rational(size.getWidth(), size.getHeight());
                }
            }
        }
    }

    @Override
    public final void attachCamera(SessionFactory sessionFactory) {
        this.callback = sessionFactory;
    }

    @Override
    public final void reset() {
        CompletionSignal signal = new CompletionSignal();
        SessionFactory sessionFactory = this.callback;
        if (sessionFactory == null) {
            CommonHelpers.cancelWith("Camera is not active.", signal);
            return;
        }
        CompletionSignal previousSignal = this.pendingCancel;
        if (previousSignal != null) {
            CommonHelpers.cancelWith("Cancelled by another cancelFocusAndMetering()", previousSignal);
        }
        this.pendingCancel = signal;
        FocusState focusState = this.cameraControl;
        synchronized (focusState.lock) {
        }
        focusState.clear();
        TaskQueue queue = sessionFactory.getQueue();
        TaskAction action = new TaskAction((byte) 2);
        action.target = signal;
        ((TaskQueueImpl) queue).execute(action);
    }

    public FocusState cameraControl;
    public CameraSettings configuration;
    public SessionFactory callback;
    /**
     * Replaced on each reset while a camera is attached; the previous signal is cancelled first.
     */
    public CompletionSignal pendingCancel;
}
