/*
 * Queries supported dynamic ranges, the camera2 profiles, and the ranges compatible with an output
 * configuration.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface DynamicRangeSource {
    Set getCompatibleRanges(SurfaceOutputConfig p0);

    DynamicRangeProfiles getDynamicRangeProfiles();

    Set getSupportedRanges();
}
