/*
 * A mutable description of an output configuration: name, format, codec, size, rotation, several
 * modes, extra config and frame-rate defaults. It offers a support check that combines the
 * stabilization and mirror modes.
 */
package unnamed;

import android.util.Size;

public final class vv3 {
    public String name;
    public int format;
    public CodecMode codec;
    public Size size;
    public int rotation;
    public ExtraConfig extra;
    public StabilizationMode stabilization;
    public DynamicRangeMode dynamicRange;
    public MirrorMode mirror;
    public ColorSpaceMode colorSpace;
    public Defaults frameRate;

    /**
     * Returns true when stabilization is null or matches 0, 1 or 3, or when mirror is null.
     * Otherwise mirror must match 0 or 1. Example: stabilization 2 with mirror 2 gives false,
     * while stabilization 2 with mirror null gives true.
     */
    public final boolean isSupported() {
        MirrorMode mirrorMode = this.mirror;
        StabilizationMode stabilizationMode = this.stabilization;
        if (stabilizationMode != null) {
            long mode = stabilizationMode.value;
            if (!StabilizationMode.matches(mode, 0L)) {
                if (!StabilizationMode.matches(mode, 1L)) {
                    if (!StabilizationMode.matches(mode, 3L) && mirrorMode != null) {
                        long mirrorValue = mirrorMode.value;
                        if (!MirrorMode.matches(mirrorValue, 0L)) {
                            if (!MirrorMode.matches(mirrorValue, 1L)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        // The string is built by CommonUtils.concat from format and the text Output-, and no other
        // field appears in it.
        return CommonUtils.concat(this.format, "Output-");
    }
}
