/*
 * Converts a ThresholdConfig to bytes as two UShort values, threshold first and then total shares,
 * and back again. Size, write and read handle the fields in the same order. Lifting and lowering
 * defer to FfiConverterRustBuffer's defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeThresholdConfig implements FfiConverterRustBuffer<ThresholdConfig> {
   public static final int $stable = 0;
   public static final FfiConverterTypeThresholdConfig INSTANCE = new FfiConverterTypeThresholdConfig();

   private FfiConverterTypeThresholdConfig() {
   }

   @Override
   public long allocationSize_I7RO_PI(ThresholdConfig value) {
      // The size is simply the UShort size of each field added together, since nothing else is
      // written, not even a tag.
      return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getThreshold_Mh2AYeg())
         + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getTotalShares_Mh2AYeg());
   }

   @Override
   public ThresholdConfig lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public ThresholdConfig liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public ThresholdConfig read(ByteBuffer buf) {
      // Both reads use the same converter, so only their position tells threshold from total
      // shares. A config written as threshold 2 of 3 comes back as 2 and 3 only while this order
      // matches write.
      return new ThresholdConfig(
         FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), null
      );
   }

   @Override
   public void write(ThresholdConfig value, ByteBuffer buf) {
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getThreshold_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getTotalShares_Mh2AYeg(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(ThresholdConfig value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(ThresholdConfig value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
