/*
 * Holds one cameraDevice and bases equality, hash and text on it, so two instances match when
 * their devices are equal.
 */
package unnamed;

public final class CameraStateOpen extends ed0 {
    public la0 cameraDevice;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraStateOpen)) {
            return false;
        }
        // A null cameraDevice throws NullPointerException here, as it does in hashCode.
        return this.cameraDevice.equals(((CameraStateOpen) obj).cameraDevice);
    }

    @Override
    public final int hashCode() {
        return this.cameraDevice.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraStateOpen(cameraDevice=" + this.cameraDevice + ")";
    }
}
