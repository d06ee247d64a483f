/*
 * Immutable value for one camera choice: the camera info, whether it is a physical camera, and
 * optionally a logical parent and a physical id. equals and hashCode use the same four fields, so
 * equal nodes hash equally and can serve as map or set keys.
 */
package unnamed;

public final class CameraSelectionNode {

    public final CameraInfoHolder cameraInfo;

    public final CameraInfoHolder logicalParent;

    public final String physicalCameraId;

    public final boolean isPhysical;

    public CameraSelectionNode(CameraInfoHolder cameraInfo, boolean isPhysical, CameraInfoHolder logicalParent, String physicalCameraId) {
        this.cameraInfo = cameraInfo;
        this.isPhysical = isPhysical;
        this.logicalParent = logicalParent;
        this.physicalCameraId = physicalCameraId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CameraSelectionNode)) {
            return false;
        }
        CameraSelectionNode node = (CameraSelectionNode) other;
        // cameraInfo is compared with its own equals, so it must be non-null; logicalParent and
        // physicalCameraId may be null, and a null matches only another null.
        return this.cameraInfo.equals(node.cameraInfo) && this.isPhysical == node.isPhysical && ObjectsUtil.equalsNullSafe(this.logicalParent, node.logicalParent) && ObjectsUtil.equalsNullSafe(this.physicalCameraId, node.physicalCameraId);
    }

    @Override
    public final int hashCode() {
        // A null logicalParent or physicalCameraId contributes 0 to the hash.
        int iCombine = StringBuilders.combine(this.cameraInfo.hashCode() * 31, 31, this.isPhysical);
        CameraInfoHolder holder = this.logicalParent;
        int iHashCode = iCombine + (holder == null ? 0 : holder.hashCode());
        String str = this.physicalCameraId;
        return (iHashCode * 31) + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "CameraSelectionNode(cameraInfo=" + this.cameraInfo + ", isPhysical=" + this.isPhysical + ", logicalParent=" + this.logicalParent + ", physicalCameraId=" + this.physicalCameraId + ")";
    }
}
