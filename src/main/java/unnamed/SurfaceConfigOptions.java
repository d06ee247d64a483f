/*
 * Mutable holder for optional surface configuration settings; a null field means the setting is
 * not given. equals compares all seven fields through KeepUiKt.equalsNullSafe. hashCode folds the
 * same seven fields with a multiplier of 31, counting null as 0.
 */
package unnamed;

import java.util.Set;

public final class SurfaceConfigOptions {

    /**
     * Raw Set; equality and hashing rely on the set's own equals and hashCode.
     */
    public Set sensorPixelModes;

    public Long streamUseCase;

    public Long streamUseHint;

    public Integer surfaceGroupId;

    public Integer timestampBase;

    public Long dynamicRangeProfile;

    public Integer mirrorMode;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SurfaceConfigOptions)) {
            return false;
        }
        SurfaceConfigOptions other = (SurfaceConfigOptions) object;
        // Returns false at the first field that differs, checking sensorPixelModes last.
        if (!KeepUiKt.equalsNullSafe(this.streamUseCase, other.streamUseCase)) {
            return false;
        }
        if (!KeepUiKt.equalsNullSafe(this.streamUseHint, other.streamUseHint)) {
            return false;
        }
        if (!KeepUiKt.equalsNullSafe(this.surfaceGroupId, other.surfaceGroupId)) {
            return false;
        }
        if (!KeepUiKt.equalsNullSafe(this.timestampBase, other.timestampBase)) {
            return false;
        }
        if (!KeepUiKt.equalsNullSafe(this.dynamicRangeProfile, other.dynamicRangeProfile)) {
            return false;
        }
        if (!KeepUiKt.equalsNullSafe(this.mirrorMode, other.mirrorMode)) {
            return false;
        }
        return KeepUiKt.equalsNullSafe(this.sensorPixelModes, other.sensorPixelModes);
    }

    @Override
    public final int hashCode() {
        // Example: with only mirrorMode = 1 set, every earlier step stays 0, the mirrorMode step
        // gives (0 + 1) * 31 = 31, and the null set adds 0, so the hash is 31.
        int result = (this.streamUseCase == null ? 0 : this.streamUseCase.hashCode()) * 31;
        result = (result + (this.streamUseHint == null ? 0 : this.streamUseHint.hashCode())) * 31;
        result = (result + (this.surfaceGroupId == null ? 0 : this.surfaceGroupId.hashCode())) * 31;
        result = (result + (this.timestampBase == null ? 0 : this.timestampBase.hashCode())) * 31;
        result = (result + (this.dynamicRangeProfile == null ? 0 : this.dynamicRangeProfile.hashCode())) * 31;
        result = (result + (this.mirrorMode == null ? 0 : this.mirrorMode.hashCode())) * 31;
        Set set = this.sensorPixelModes;
        return result + (set != null ? set.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "SurfaceConfigOptions(streamUseCase=" + this.streamUseCase + ", streamUseHint=" + this.streamUseHint + ", surfaceGroupId=" + this.surfaceGroupId + ", timestampBase=" + this.timestampBase + ", dynamicRangeProfile=" + this.dynamicRangeProfile + ", mirrorMode=" + this.mirrorMode + ", sensorPixelModes=" + this.sensorPixelModes + ")";
    }
}
