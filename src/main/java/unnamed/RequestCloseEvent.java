/*
 * Event asking to close a camera, equal to another only when both hold the very same camera
 * object.
 */
package unnamed;

public final class RequestCloseEvent extends BaseEvent {
    public CameraRef activeCamera;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RequestCloseEvent)) {
            return false;
        }

        RequestCloseEvent that = (RequestCloseEvent)other;
        return this.activeCamera == that.activeCamera;
    }

    @Override
    public final int hashCode() {
        // Uses the camera's own hash, which agrees with identity-based equality since equal events
        // share one object.
        return this.activeCamera.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestClose(activeCamera=" + (Object)this.activeCamera + ")";
    }
}
