/*
 * Converts UsageStats to bytes as four UInt values (hourly count, daily count, hourly limit and
 * daily limit) followed by a readable Boolean, and back again. Size, write and read walk these
 * five fields in the same order. Lifting and lowering defer to FfiConverterRustBuffer's defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeUsageStats implements FfiConverterRustBuffer<UsageStats> {
   public static final int $stable = 0;
   public static final FfiConverterTypeUsageStats INSTANCE = new FfiConverterTypeUsageStats();

   private FfiConverterTypeUsageStats() {
   }

   @Override
   public long allocationSize_I7RO_PI(UsageStats value) {
      return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getHourlyCount_pVg5ArA())
         + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getDailyCount_pVg5ArA())
         + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getHourlyLimit_pVg5ArA())
         + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getDailyLimit_pVg5ArA())
         + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getReadable());
   }

   @Override
   public UsageStats lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public UsageStats liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public UsageStats read(ByteBuffer buf) {
      // The four UInt reads share one converter and differ only by position, so the order here
      // must match write exactly. Swapping two of them would, for example, put the daily count
      // into the hourly limit without any error.
      return new UsageStats(
         FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
         FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
         FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
         FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
         FfiConverterBoolean.INSTANCE.read(buf),
         null
      );
   }

   @Override
   public void write(UsageStats value, ByteBuffer buf) {
      // Counts are written before limits, and within each pair hourly comes before daily; read
      // relies on this order.
      FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getHourlyCount_pVg5ArA(), buf);
      FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getDailyCount_pVg5ArA(), buf);
      FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getHourlyLimit_pVg5ArA(), buf);
      FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getDailyLimit_pVg5ArA(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getReadable(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(UsageStats value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(UsageStats value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
