/*
 * An immutable value holding aeMode, afMode and awbMode, a flash mode, three region lists and
 * three lock flags. It provides field-by-field equality, a 31-based hash and a string labelled
 * State3A. The constructor takes a ControlMode that no field keeps. equals therefore compares a
 * fixed null pair in its place, hashCode adds 0 for it, and toString prints controlMode=null.
 */
package unnamed;

import java.util.List;

public final class vu3 {
    public final AeMode aeMode;
    public final AfMode afMode;
    public final AwbMode awbMode;
    public final FlashMode flashMode;
    public final List aeRegions;
    public final List afRegions;
    public final List awbRegions;
    public final Boolean aeLock;
    public final Boolean afLock;
    public final Boolean awbLock;

    public vu3(AeMode aeMode, AfMode afMode, AwbMode awbMode, ControlMode controlMode, FlashMode flashMode, List list, List list2, List list3, Boolean bool, Boolean bool2, Boolean bool3) {
        this.aeMode = aeMode;
        this.afMode = afMode;
        this.awbMode = awbMode;
        this.flashMode = flashMode;
        this.aeRegions = list;
        this.afRegions = list2;
        this.awbRegions = list3;
        this.aeLock = bool;
        this.afLock = bool2;
        this.awbLock = bool3;
    }

    /**
     * Checks identity first, then type, then each stored field in declaration order. It returns
     * false at the first pair that ObjectsUtil.areEqual rejects.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof vu3)) {
            return false;
        }
        vu3 other = (vu3) obj;
        if (!ObjectsUtil.areEqual(this.aeMode, other.aeMode)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.afMode, other.afMode)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.awbMode, other.awbMode) || !ObjectsUtil.areEqual(null, null) || !ObjectsUtil.areEqual(this.flashMode, other.flashMode) || !ObjectsUtil.areEqual(this.aeRegions, other.aeRegions) || !ObjectsUtil.areEqual(this.afRegions, other.afRegions) || !ObjectsUtil.areEqual(this.awbRegions, other.awbRegions) || !ObjectsUtil.areEqual(this.aeLock, other.aeLock) || !ObjectsUtil.areEqual(this.afLock, other.afLock) || !ObjectsUtil.areEqual(this.awbLock, other.awbLock)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AeMode aeMode = this.aeMode;
        int hashCode = (aeMode == null ? 0 : Integer.hashCode(aeMode.value)) * 31;
        AfMode afMode = this.afMode;
        int hashCode2 = (hashCode + (afMode == null ? 0 : Integer.hashCode(afMode.value))) * 31;
        AwbMode awbMode = this.awbMode;
        int hashCode3 = (hashCode2 + (awbMode == null ? 0 : Integer.hashCode(awbMode.value))) * 31;
        int i = 0;
        // The control-mode position always contributes 0 here.
        int hashCode4 = (hashCode3 + 0) * 31;
        FlashMode flashMode = this.flashMode;
        int hashCode5 = (hashCode4 + (flashMode == null ? 0 : Integer.hashCode(flashMode.value))) * 31;
        List list = this.aeRegions;
        int hashCode6 = (hashCode5 + (list == null ? 0 : list.hashCode())) * 31;
        List list2 = this.afRegions;
        int hashCode7 = (hashCode6 + (list2 == null ? 0 : list2.hashCode())) * 31;
        List list3 = this.awbRegions;
        int hashCode8 = (hashCode7 + (list3 == null ? 0 : list3.hashCode())) * 31;
        Boolean bool = this.aeLock;
        int hashCode9 = (hashCode8 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.afLock;
        int hashCode10 = (hashCode9 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.awbLock;
        if (bool3 != null) {
            i = bool3.hashCode();
        }
        return hashCode10 + i;
    }

    @Override
    public final String toString() {
        // Lists and modes appear through their own toString, and controlMode is always printed as
        // null.
        return "State3A(aeMode=" + this.aeMode + ", afMode=" + this.afMode + ", awbMode=" + this.awbMode + ", controlMode=" + ((Object) null) + ", flashMode=" + this.flashMode + ", aeRegions=" + this.aeRegions + ", afRegions=" + this.afRegions + ", awbRegions=" + this.awbRegions + ", aeLock=" + this.aeLock + ", afLock=" + this.afLock + ", awbLock=" + this.awbLock + ")";
    }
}
