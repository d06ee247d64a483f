/*
 * Groups the camera objects of one session in public fields and, on close, cancels its running
 * work through a close guard.
 */
package unnamed;

import android.hardware.camera2.CameraManager;

public final class CameraSession implements AutoCloseable {
    public SessionScope characteristicsSource;
    public String cameraId;
    public CameraManager cameraManager;
    public Key2 frameSource;
    public StateStream imageReader;
    public CameraCallback cameraCallback;
    public CameraSystem sessionState;
    public CoroutineJob captureRequest;
    public EventFlow captureSession;
    public EventChannel surfaceHolder;
    public CloseFlag closeGuard;

    @Override
    public final void close() {
        // Cancellation runs only when markClosed returns true, so the guard decides whether a
        // repeated close does anything. The job is cancelled before the scope.
        if (this.closeGuard.markClosed()) {
            this.captureRequest.cancel(null);
            ComposeUtils.cancelScope(this.characteristicsSource, null);
        }
    }
}
