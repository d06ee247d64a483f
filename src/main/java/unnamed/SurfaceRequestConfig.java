/*
 * A camera stream configuration that adds nothing of its own. It passes size, format, camera id,
 * mirror mode, timestamp base, dynamic range, use case, hint and physical camera ids straight to
 * its parent.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class SurfaceRequestConfig extends CameraStreamConfig {
    public SurfaceRequestConfig(Size size, int format, String cameraId, MirrorMode mirrorMode, TimestampBase timestampBase, DynamicRangeProfile dynamicRangeProfile, StreamUseCase streamUseCase, StreamUseHint streamUseHint, List physicalCameraIds) {
        super(size, format, cameraId, mirrorMode, timestampBase, dynamicRangeProfile, streamUseCase, streamUseHint, physicalCameraIds);
    }
}
