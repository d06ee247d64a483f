/*
 * Result of opening a camera, holding an optional camera state and an optional error code. A
 * bitmask in the constructor can null either field, and equality and hashing compare both fields
 * with null allowed.
 */
package unnamed;

public final class OpenCameraResult {
   public final CameraStateInfo cameraState;
   public final CameraErrorCode errorCode;

   public OpenCameraResult(CameraStateInfo cameraState, CameraErrorCode errorCode, int defaultsMask) {
      // Set bits in defaultsMask replace the matching argument with null.
      CameraStateInfo state = (defaultsMask & 1) != 0 ? null : cameraState;
      // Bit 2 clears the error code. A mask of 3 leaves both fields null, and a mask of 0 keeps
      // both arguments.
      CameraErrorCode error = (defaultsMask & 2) != 0 ? null : errorCode;
      this.cameraState = state;
      this.errorCode = error;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof OpenCameraResult)) {
         return false;
      }
      OpenCameraResult result = (OpenCameraResult) other;
      // Checks.areEqual is used so that null fields compare without throwing.
      if (!Checks.areEqual(this.cameraState, result.cameraState)) {
         return false;
      }
      if (!Checks.areEqual(this.errorCode, result.errorCode)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      CameraStateInfo cameraState = this.cameraState;
      int result = (cameraState == null ? 0 : cameraState.hashCode()) * 31;
      CameraErrorCode errorCode = this.errorCode;
      // The error part hashes its integer code, and a null field contributes 0.
      return result + (errorCode != null ? Integer.hashCode(errorCode.code) : 0);
   }

   @Override
   public final String toString() {
      return "OpenCameraResult(cameraState=" + this.cameraState + ", errorCode=" + this.errorCode + ")";
   }
}
