/*
 * Immutable value object bundling camera feature choices together with a target frame-rate range.
 * equals, hashCode and toString each use all ten fields. copyWith$default builds a copy that
 * changes only the combo-query flag and, depending on a mask bit, the fps range.
 */
package unnamed;

import android.util.Range;

public final class FeatureSettings {
   public final int cameraMode;
   public final boolean hasVideoCapture;
   public final byte requiredMaxBitDepth;
   public final boolean isFeatureComboInvocation;
   public final VideoStabilizationMode videoStabilization;
   public final boolean isHighSpeedOn;
   public final boolean isUltraHdrOn;
   public final boolean isStrictFpsRequired;
   public final boolean requiresFeatureComboQuery;
   public final Range targetFpsRange;

   public FeatureSettings(int cameraMode, int requiredMaxBitDepth, boolean hasVideoCapture, VideoStabilizationMode videoStabilization, boolean isUltraHdrOn, boolean isHighSpeedOn, boolean isFeatureComboInvocation, boolean requiresFeatureComboQuery, Range targetFpsRange, boolean isStrictFpsRequired) {
      super();
      this.cameraMode = cameraMode;
      // Narrowed to byte, so only values from -128 to 127 are kept unchanged. For example, 10
      // stays 10.
      this.requiredMaxBitDepth = (byte)requiredMaxBitDepth;
      this.hasVideoCapture = hasVideoCapture;
      this.videoStabilization = videoStabilization;
      this.isUltraHdrOn = isUltraHdrOn;
      this.isHighSpeedOn = isHighSpeedOn;
      this.isFeatureComboInvocation = isFeatureComboInvocation;
      this.requiresFeatureComboQuery = requiresFeatureComboQuery;
      this.targetFpsRange = targetFpsRange;
      this.isStrictFpsRequired = isStrictFpsRequired;
   }

   /**
    * Copies every field from settings except two. requiresFeatureComboQuery always comes from the
    * argument. targetFpsRange comes from the argument only when bit 256 of mask is clear: mask 256
    * keeps settings.targetFpsRange and ignores the passed range, while mask 0 uses the passed
    * range.
    */
   public static FeatureSettings copyWith$default(FeatureSettings settings, boolean requiresFeatureComboQuery, Range targetFpsRange, int mask) {
      int cameraMode = settings.cameraMode;
      // Passed back through the constructor's int parameter, where the byte widens and re-narrows
      // without change.
      byte requiredMaxBitDepth = settings.requiredMaxBitDepth;
      boolean hasVideoCapture = settings.hasVideoCapture;
      VideoStabilizationMode videoStabilization = settings.videoStabilization;
      boolean isUltraHdrOn = settings.isUltraHdrOn;
      boolean isHighSpeedOn = settings.isHighSpeedOn;
      boolean isFeatureComboInvocation = settings.isFeatureComboInvocation;
      Range fpsRange;
      if ((mask & 256) != 0) {
         fpsRange = settings.targetFpsRange;
      } else {
         fpsRange = targetFpsRange;
      }

      boolean isStrictFpsRequired = settings.isStrictFpsRequired;
      return new FeatureSettings(cameraMode, requiredMaxBitDepth, hasVideoCapture, videoStabilization, isUltraHdrOn, isHighSpeedOn, isFeatureComboInvocation, requiresFeatureComboQuery, fpsRange, isStrictFpsRequired);
   }

   @Override
   public final boolean equals(Object other) {
      // Identity shortcut. Otherwise fields are compared one by one, and the first difference
      // returns false.
      if (this != other) {
         if (!(other instanceof FeatureSettings)) {
            return false;
         } else {
            FeatureSettings settings = (FeatureSettings)other;
            if (this.cameraMode != settings.cameraMode) {
               return false;
            } else if (this.requiredMaxBitDepth != settings.requiredMaxBitDepth) {
               return false;
            } else if (this.hasVideoCapture != settings.hasVideoCapture) {
               return false;
            } else if (this.videoStabilization != settings.videoStabilization) {
               return false;
            } else if (this.isUltraHdrOn != settings.isUltraHdrOn) {
               return false;
            } else if (this.isHighSpeedOn != settings.isHighSpeedOn) {
               return false;
            } else if (this.isFeatureComboInvocation != settings.isFeatureComboInvocation) {
               return false;
            } else if (this.requiresFeatureComboQuery != settings.requiresFeatureComboQuery) {
               return false;
            } else if (!this.targetFpsRange.equals(settings.targetFpsRange)) {
               return false;
            } else {
               return this.isStrictFpsRequired == settings.isStrictFpsRequired;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Starts from cameraMode's hash times 31, then mixes in each other field through Bits.mixInt
      // and Bits.mixBoolean with multiplier 31, ending with targetFpsRange and
      // isStrictFpsRequired. Every field that equals compares feeds the hash, and targetFpsRange
      // must be non-null here too.
      return Boolean.hashCode(this.isStrictFpsRequired) + (this.targetFpsRange.hashCode() + Bits.mixBoolean(Bits.mixBoolean(Bits.mixBoolean(Bits.mixBoolean((this.videoStabilization.hashCode() + Bits.mixBoolean(Bits.mixInt(this.requiredMaxBitDepth, Integer.hashCode(this.cameraMode) * 31, 31), 31, this.hasVideoCapture)) * 31, 31, this.isUltraHdrOn), 31, this.isHighSpeedOn), 31, this.isFeatureComboInvocation), 31, this.requiresFeatureComboQuery)) * 31;
   }

   @Override
   public final String toString() {
      int cameraMode = this.cameraMode;
      byte bitDepth = this.requiredMaxBitDepth;
      boolean videoCapture = this.hasVideoCapture;
      VideoStabilizationMode stabilization = this.videoStabilization;
      boolean ultraHdr = this.isUltraHdrOn;
      boolean highSpeed = this.isHighSpeedOn;
      boolean comboInvocation = this.isFeatureComboInvocation;
      boolean comboQuery = this.requiresFeatureComboQuery;
      Range fpsRange = this.targetFpsRange;
      boolean strictFps = this.isStrictFpsRequired;
      // Produces text such as "FeatureSettings(cameraMode=1, requiredMaxBitDepth=8, ...)" with the
      // fields in declaration order.
      StringBuilder builder = new StringBuilder();
      builder.append("FeatureSettings(cameraMode=").append(cameraMode).append(", requiredMaxBitDepth=").append(bitDepth).append(", hasVideoCapture=").append(videoCapture);
      builder.append(", videoStabilization=").append(stabilization).append(", isUltraHdrOn=").append(ultraHdr).append(", isHighSpeedOn=").append(highSpeed);
      builder.append(", isFeatureComboInvocation=").append(comboInvocation).append(", requiresFeatureComboQuery=").append(comboQuery).append(", targetFpsRange=").append(fpsRange);
      builder.append(", isStrictFpsRequired=").append(strictFps).append(")");
      return builder.toString();
   }
}
