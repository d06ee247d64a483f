/*
 * Converts a SpendOutput field by field: an unsigned amount, an optional address and a script
 * string, each through its own converter.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * Fields in declared order: amount in sats, optional address, script hex.
 */
public final class FfiConverterTypeSpendOutput implements FfiConverterRustBuffer<SpendOutput> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSpendOutput INSTANCE = new FfiConverterTypeSpendOutput();

   private FfiConverterTypeSpendOutput() {
   }

   public SpendOutput read(ByteBuffer buf) {
      // Left-to-right argument evaluation makes buf yield the amount first, then the address, then
      // the script.
      return new SpendOutput(FfiConverterULong.INSTANCE.read_I7RO_PI(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), null);
   }

   public void write(SpendOutput value, ByteBuffer buf) {
      // Write order must match read; moving a line would misalign every later field.
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getAmountSats_s_VKNKU(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getAddress(), buf);
      FfiConverterString.INSTANCE.write(value.getScriptHex(), buf);
   }

   public long allocationSize_I7RO_PI(SpendOutput value) {
      // The sum of the three field sizes, from the same converters that write uses.
      return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getAmountSats_s_VKNKU()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAddress()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getScriptHex());
   }
}
