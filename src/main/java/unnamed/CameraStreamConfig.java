/*
 * Immutable description of one camera output stream, with a readable toString for logs.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public abstract class CameraStreamConfig {
    public final Size size;
    public final int format;
    public final String camera;
    public final MirrorMode mirrorMode;
    public final TimestampBase timestampBase;
    public final DynamicRangeProfile dynamicRangeProfile;
    public final StreamUseCase streamUseCase;
    public final StreamUseHint streamUseHint;
    public final List sensorPixelModes;

    public CameraStreamConfig(Size size, int format, String camera, MirrorMode mirrorMode, TimestampBase timestampBase, DynamicRangeProfile dynamicRangeProfile, StreamUseCase streamUseCase, StreamUseHint streamUseHint, List sensorPixelModes) {
        // Throws NullPointerException on a null size; every other argument may be null.
        size.getClass();
        this.size = size;
        this.format = format;
        this.camera = camera;
        this.mirrorMode = mirrorMode;
        this.timestampBase = timestampBase;
        this.dynamicRangeProfile = dynamicRangeProfile;
        this.streamUseCase = streamUseCase;
        this.streamUseHint = streamUseHint;
        this.sensorPixelModes = sensorPixelModes;
    }

    @Override
    public final String toString() {
        String strDescribe = StreamFormat.describe(this.format);
        String str2 = this.camera;
        // A null camera id prints as the text "null"; otherwise CameraId.toLogString formats it.
        String str = str2 == null ? "null" : CameraId.toLogString(str2);
        // The format int is shown through StreamFormat.describe, not as a raw number; the other
        // fields use their own toString.
        return "Config(size=" + this.size + ", format=" + strDescribe + ", camera=" + str + ", mirrorMode=" + this.mirrorMode + ", timestampBase=" + this.timestampBase
                + ", dynamicRangeProfile=" + this.dynamicRangeProfile + ", streamUseCase=" + this.streamUseCase + ", streamUseHint=" + this.streamUseHint + ", sensorPixelModes="
                + this.sensorPixelModes + ")";
    }
}
