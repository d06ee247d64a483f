/*
 * Wraps one camera frame and its total capture result, and exposes that result through a
 * class-keyed lookup.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class FrameInfo implements FrameLookup {

    public CameraFrame cameraState;

    public TotalCaptureResult captureResult;

    public final CameraFrame getCameraState() {
        return this.cameraState;
    }

    @Override
    public final Object get(Class cls) {
        TotalCaptureResult captureResult = this.captureResult;
        // The base and total result classes both map to the same object; any other class yields
        // null.
        if (cls.equals(CaptureResult.class) || cls.equals(TotalCaptureResult.class)) {
            return captureResult;
        }
        return null;
    }

    @Override
    public final String toString() {
        CameraFrame frame = this.cameraState;
        // Requires cameraState to be set, since it is dereferenced here.
        return "FrameInfo(camera: " + CameraIds.describe(frame.cameraId) + ", frameNumber: " + frame.result.getFrameNumber() + ")";
    }
}
