/*
 * Represents a camera state that is closing and may carry an error. Two instances are equal when
 * their errors are equal under a null-safe check, and an instance with no error hashes to zero.
 */
package unnamed;

public final class CameraStateClosing extends CameraState {

    public final CameraError cameraError;

    public CameraStateClosing(CameraError cameraError) {
        this.cameraError = cameraError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraStateClosing)) {
            return false;
        }
        CameraStateClosing toCloseJson = (CameraStateClosing) obj;
        return ObjectsUtil.equalsNullSafe(this.cameraError, toCloseJson.cameraError);
    }

    @Override
    public final int hashCode() {
        CameraError error = this.cameraError;
        // Only the error's code goes into the hash, so a null error gives 0 and errors with the
        // same code share a hash.
        return error == null ? 0 : Integer.hashCode(error.code);
    }

    @Override
    public final String toString() {
        return "CameraStateClosing(cameraErrorCode=" + this.cameraError + ")";
    }
}
