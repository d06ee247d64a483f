/*
 * Dynamic-range support for STANDARD only: the supported and compatible sets are one shared set
 * holding STANDARD, and no DynamicRangeProfiles are given.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.lang.invoke.VarHandle;
import java.util.Set;

public final class StandardDynamicRangeSupport implements StandardDynamicRange {
   public static final Config2 instanceHolder;
   public static final Set supportedDynamicRanges;

   static {
      Object shared = Config2.shared;
      StandardDynamicRangeSupport support = new StandardDynamicRangeSupport();
      Config2 holder = new Config2((byte)19);
      holder.target = support;
      // The fence orders the write of holder.target before instanceHolder is published.
      VarHandle.storeStoreFence();
      instanceHolder = holder;
      supportedDynamicRanges = BitUtils.setOf(SurfaceOutputConfig.STANDARD);
   }

   @Override
   public final Set getCompatibleRanges(SurfaceOutputConfig range) {
      range.getClass();
      boolean supported = SurfaceOutputConfig.STANDARD.equals(range);
      // Any range other than STANDARD fails this require, with the range in the message.
      Checks2.require("DynamicRange is not supported: " + range, supported);
      return supportedDynamicRanges;
   }

   @Override
   public final DynamicRangeProfiles getDynamicRangeProfiles() {
      return null;
   }

   @Override
   public final Set getSupportedRanges() {
      return supportedDynamicRanges;
   }
}
