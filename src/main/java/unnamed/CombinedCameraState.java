/*
 * Immutable value pairing a camera session state with an optional error, compared and hashed by
 * both parts.
 */
package unnamed;

public final class CombinedCameraState {
    public final CameraSessionState state;
    public final CameraError error;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof CombinedCameraState) {
            CombinedCameraState that = (CombinedCameraState)other;
            // The state is compared by reference, while the error, which may be null, goes through
            // the null-safe helper.
            if (this.state != that.state) {
                return false;
            }

            if (!KeepUiKt.equalsNullSafe(this.error, that.error)) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // The state hash times 31 plus the error hash, with 0 for a null error; state itself is
        // dereferenced, so it must be non-null.
        int result = this.state.hashCode() * 31;
        CameraError error = this.error;
        return result + (error == null ? 0 : error.hashCode());
    }

    @Override
    public final String toString() {
        return "CombinedCameraState(state=" + (Object)this.state + ", error=" + (Object)this.error + ")";
    }

    public CombinedCameraState(CameraSessionState state, CameraError error) {
        super();
        this.state = state;
        this.error = error;
    }
}
