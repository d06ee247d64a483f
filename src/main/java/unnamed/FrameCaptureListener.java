/*
 * Settles the pending frame requests of a CaptureController as capture callbacks arrive. A
 * completed capture completes each queued frame up to the reported frame number with Unit, and a
 * failed capture completes them exceptionally with the failure reason. Both paths skip all work
 * when the in-flight count is zero or the metadata has no frame number. Each drain runs from the
 * queue head under the controller's lock and decrements the in-flight counter once per settled
 * frame.
 */
package unnamed;

public final class FrameCaptureListener implements CameraCaptureCallback {
    public CaptureController captureController;

    @Override // unnamed.CameraCaptureCallback
    public final void onCaptureFailed(RequestMetadata requestMetadata, long frameNumber, ExtensionHolder extensionHolder) {
        CaptureController captureController = this.captureController;
        // This count is read before the lock is taken, so it only serves as a quick exit when
        // nothing is in flight.
        if (captureController.inFlightCounter.count != 0) {
            // The frame number compared against the queue comes from the request metadata, not
            // from the long frameNumber argument.
            Number number = (Integer) requestMetadata.getOrNull(CaptureResultKeys.FRAME_NUMBER);
            if (number != null) {
                CaptureController controller = this.captureController;
                int intValue = number.intValue();
                synchronized (controller.lock) {
                    TaskDeque taskDeque = controller.pendingRequests;
                    // One Throwable is built per callback and shared by every frame failed in this
                    // drain.
                    Throwable failure = new Throwable("Failed in framework level" + (" with CaptureFailure.reason = " + extensionHolder.getReason()));
                    // The drain stops at the first entry above the reported number, so entries
                    // behind it wait even if smaller. Example: queue 5, 6, 9 and number 7 settles
                    // 5 and 6 and leaves 9.
                    while (!taskDeque.isEmpty() && ((PendingFrame) taskDeque.first()).frameNumber <= intValue) {
                        ((PendingFrame) taskDeque.first()).deferred.completeExceptionally(failure);
                        // Removal comes after completing, so first() refers to the same entry in
                        // both steps.
                        CollectionUtils.removeFirst(taskDeque);
                        this.captureController.inFlightCounter.decrement();
                    }
                }
            }
        }
    }

    @Override // unnamed.CameraCaptureCallback
    public final void onCaptureCompleted(RequestMetadata requestMetadata, long frameNumber, FrameInfo frameInfo) {
        CaptureController captureController = this.captureController;
        if (captureController.inFlightCounter.count != 0) {
            Number number = (Integer) requestMetadata.getOrNull(CaptureResultKeys.FRAME_NUMBER);
            if (number != null) {
                CaptureController controller = this.captureController;
                int intValue = number.intValue();
                synchronized (controller.lock) {
                    TaskDeque taskDeque = controller.pendingRequests;
                    // Same drain as the failure path, but each frame up to the number completes
                    // normally with Unit.
                    while (!taskDeque.isEmpty() && ((PendingFrame) taskDeque.first()).frameNumber <= intValue) {
                        ((PendingFrame) taskDeque.first()).deferred.complete(Unit.INSTANCE);
                        CollectionUtils.removeFirst(taskDeque);
                        this.captureController.inFlightCounter.decrement();
                    }
                }
            }
        }
    }
}
