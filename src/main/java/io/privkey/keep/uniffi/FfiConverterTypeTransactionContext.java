/*
 * Converts a TransactionContext to bytes as the amount and fee ULong values, the list of
 * destination strings, and a Boolean unknown-destination flag, and back again.
 * allocationSize_I7RO_PI adds up the sizes of these four fields, write emits them in that order,
 * and read rebuilds the object in the same order. Lifting and lowering defer to
 * FfiConverterRustBuffer's defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeTransactionContext implements FfiConverterRustBuffer<TransactionContext> {
   public static final int $stable = 0;
   public static final FfiConverterTypeTransactionContext INSTANCE = new FfiConverterTypeTransactionContext();

   private FfiConverterTypeTransactionContext() {
   }

   @Override
   public long allocationSize_I7RO_PI(TransactionContext value) {
      return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getAmountSats_s_VKNKU())
         + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getFeeSats_s_VKNKU())
         + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getDestinations())
         + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHasUnknownDestination());
   }

   @Override
   public TransactionContext lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public TransactionContext liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public TransactionContext read(ByteBuffer buf) {
      // The first two reads are the same ULong read, told apart only by position: the first
      // becomes the amount and the second the fee, as in write. The sequence converter reads the
      // whole destination list before the final flag is read.
      return new TransactionContext(
         FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
         FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
         FfiConverterSequenceString.INSTANCE.read(buf),
         FfiConverterBoolean.INSTANCE.read(buf),
         null
      );
   }

   @Override
   public void write(TransactionContext value, ByteBuffer buf) {
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getAmountSats_s_VKNKU(), buf);
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getFeeSats_s_VKNKU(), buf);
      FfiConverterSequenceString.INSTANCE.write(value.getDestinations(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getHasUnknownDestination(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(TransactionContext value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(TransactionContext value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
