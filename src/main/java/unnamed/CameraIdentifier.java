/*
 * Names a camera by a list of camera id entries plus an optional compat identifier, with equality,
 * hashing and text form all built from those two fields.
 */
package unnamed;

import java.util.List;

public final class CameraIdentifier {
    public List cameraIds;
    public Identifier compatId;

    public final String getInternalId() {
        List cameraIds = this.cameraIds;
        // The internal id exists only for a single-camera identifier, so a list of any size other
        // than exactly one fails this check.
        Checks.checkState("getInternalId() is only available for single-camera identifiers.", cameraIds.size() == 1);
        return ((CameraIdEntry) Lists.single(cameraIds)).id;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CameraIdentifier)) {
            return false;
        }
        List cameraIds = this.cameraIds;
        CameraIdentifier other = (CameraIdentifier) o;
        if (!Compare.areEqual(cameraIds, other.cameraIds)) {
            return false;
        }
        if (!Compare.areEqual(compatId, other.compatId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination of the two fields; a null compatId adds 0.
        int hash = cameraIds.hashCode() * 31;
        Identifier compatId = this.compatId;
        return hash + (compatId != null ? compatId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Entries are joined with commas, and the compatId part is left out of the text when it is
        // null.
        String ids = Lists.joinToString(cameraIds, ",", null, null, null, 62);
        Identifier compatId = this.compatId;
        return "CameraIdentifier{cameraIds=" + ids + (compatId != null ? ", compatId=" + compatId : "") + "}";
    }
}
