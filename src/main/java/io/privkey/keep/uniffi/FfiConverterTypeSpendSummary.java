/*
 * Converts a SpendSummary to and from bytes in a fixed field order: the output list, then the
 * consumed sats value, then the fee sats value. allocationSize_I7RO_PI adds up the sizes of the
 * same three fields that write emits, and read takes them back in that order, so all three methods
 * must change together. Lifting and lowering defer to FfiConverterRustBuffer's default methods.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSpendSummary implements FfiConverterRustBuffer<SpendSummary> {
   public static final int $stable = 0;
   /**
    * The constructor is private, so this is the only instance, and it holds no state of its own.
    */
   public static final FfiConverterTypeSpendSummary INSTANCE = new FfiConverterTypeSpendSummary();

   private FfiConverterTypeSpendSummary() {
   }

   @Override
   public long allocationSize_I7RO_PI(SpendSummary value) {
      return FfiConverterSequenceTypeSpendOutput.INSTANCE.allocationSize_I7RO_PI(value.getOutputs())
         + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getConsumedSats_s_VKNKU())
         + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getFeeSats_s_VKNKU());
   }

   @Override
   public SpendSummary lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public SpendSummary liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public SpendSummary read(ByteBuffer buf) {
      // Arguments are evaluated left to right, and each read moves buf past one field. Swapping
      // the two ULong reads would silently exchange the consumed and fee values.
      return new SpendSummary(
         FfiConverterSequenceTypeSpendOutput.INSTANCE.read(buf),
         FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
         FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
         null
      );
   }

   @Override
   public void write(SpendSummary value, ByteBuffer buf) {
      FfiConverterSequenceTypeSpendOutput.INSTANCE.write(value.getOutputs(), buf);
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getConsumedSats_s_VKNKU(), buf);
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getFeeSats_s_VKNKU(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(SpendSummary value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(SpendSummary value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
