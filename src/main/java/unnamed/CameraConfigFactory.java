/*
 * Builds the immutable option set for one capture kind. It picks a session-config type and a
 * capture-config type from the kind's ordinal, adds the fixed unpackers, optionally adds the
 * cached preview size, and adds the display's current rotation before snapshotting the mutable
 * options. Ordinals 0 to 5 are handled, and any other reaches the unreachable failure and yields
 * null. The resolution provider must be set before getConfig is called, because the rotation step
 * always dereferences it.
 */
package unnamed;

import android.util.Log;
import android.util.Size;

import androidx.camera.camera2.compat.quirk.PreviewUnderExposureQuirk;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class CameraConfigFactory implements CaptureConfigSource {

    /**
     * When true, preview configs leave out the cached preview size.
     */
    public boolean useSize;
    public DisplaySizeResolver resolutionProvider;

    @Override
    public final CaptureOptions getConfig(CaptureKind captureKind, int i) {
        DisplaySizeResolver resolutionProvider = this.resolutionProvider;
        captureKind.getClass();
        int fallbackType = 3;
        // The message string is built only when the tag is loggable.
        if (Logging.isLoggable(3, "CXCP")) {
            Log.d("CXCP", "Creating config for " + captureKind);
        }
        MutableOptions options = MutableOptions.create();
        LinkedHashSet set = new LinkedHashSet<>();
        ConfigBuilder sessionConfigBuilder = new ConfigBuilder();
        ArrayList list = new ArrayList<>();
        ArrayList list1 = new ArrayList<>();
        ArrayList list2 = new ArrayList<>();
        int ordinal = captureKind.ordinal();
        if (ordinal != 0 && ordinal != 1 && ordinal != 2) {
            if (ordinal == 3) {
                // For ordinal 3 the type is 1 when the under-exposure quirk is registered,
                // otherwise 3; ordinals 0, 1, 2, 4 and 5 always get 1.
                sessionConfigBuilder.type = SharedRegistry.getRegistry().find(PreviewUnderExposureQuirk.class) != null ? 1 : 3;
            } else {
                if (ordinal != 4 && ordinal != 5) {
                    Failures.unreachable();
                    return null;
                }
                sessionConfigBuilder.type = 1;
            }
        } else {
            sessionConfigBuilder.type = 1;
        }
        // The element lists are empty here, and the session config receives fresh copies of them.
        options.insert(ConfigKeys.SESSION_CONFIG,
                new CameraCaptureSessionConfig(new ArrayList<>(set), new ArrayList<>(list), new ArrayList<>(list1), new ArrayList<>(list2),
                sessionConfigBuilder.build(), null, null, 0, null));
        ConfigBuilder sessionConfigBuilder2 = new ConfigBuilder();
        int ordinal1 = captureKind.ordinal();
        if (ordinal1 != 0) {
            if (ordinal1 != 1 && ordinal1 != 2) {
                if (ordinal1 == 3) {
                    sessionConfigBuilder2.type = SharedRegistry.getRegistry().find(PreviewUnderExposureQuirk.class) != null ? 1 : fallbackType;
                } else {
                    if (ordinal1 != 4 && ordinal1 != 5) {
                        Failures.unreachable();
                        return null;
                    }
                    sessionConfigBuilder2.type = 1;
                }
            } else {
                sessionConfigBuilder2.type = 1;
            }
        } else {
            // Only ordinal 0 depends on the mode argument: i of 2 gives type 5, and anything else
            // gives type 2.
            sessionConfigBuilder2.type = i == 2 ? 5 : 2;
        }
        options.insert(ConfigKeys.CAPTURE_CONFIG, sessionConfigBuilder2.build());
        // Image capture gets its own session unpacker; every other kind shares the generic one.
        options.insert(ConfigKeys.SESSION_UNPACKER, captureKind == CaptureKind.IMAGE_CAPTURE ? ImageCaptureUnpacker.INSTANCE : SessionUnpacker.INSTANCE);
        options.insert(ConfigKeys.CAPTURE_UNPACKER, CaptureUnpacker.INSTANCE);
        if (captureKind == CaptureKind.PREVIEW && !this.useSize) {
            Size cachedPreviewSize = resolutionProvider.getCachedPreviewSize();
            options.insert(OutputConfigKeys.PREVIEW_SIZE, cachedPreviewSize);
        }
        ConfigKey rotationKey = OutputConfigKeys.TARGET_ROTATION;
        SizeCache cache = DisplaySizeResolver.cache;
        options.insert(rotationKey, resolutionProvider.findDisplay(true).getRotation());
        return OptionsSnapshot.from(options);
    }
}
