/*
 * Converter for the SigningDecision enum: a constant is written as its ordinal plus one in a
 * 4-byte int, and read subtracts 1 to index values().
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeSigningDecision implements FfiConverterRustBuffer<SigningDecision> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSigningDecision INSTANCE = new FfiConverterTypeSigningDecision();

   private FfiConverterTypeSigningDecision() {
   }

   @Override
   public SigningDecision read(ByteBuffer buf) {
      try {
         // E.g. wire value 2 gives values()[1]; 0 or a value past the last constant throws an
         // out-of-bounds exception that the catch handles.
         return SigningDecision.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // The bad value is reported through IllegalStateReporter.failWithCause; the null return
         // is reached only if that call returns.
         IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }

   @Override
   public void write(SigningDecision value, ByteBuffer buf) {
      // The +1 pairs with the -1 in read, so the first constant is sent as 1.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(SigningDecision value) {
      // Every constant occupies the same fixed 4 bytes.
      return 4L;
   }

   @Override
   public SigningDecision lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public SigningDecision liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(SigningDecision value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(SigningDecision value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
