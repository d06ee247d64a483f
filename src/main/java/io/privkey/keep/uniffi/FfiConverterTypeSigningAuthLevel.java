/*
 * Converter for the SigningAuthLevel enum: each constant travels as a 4-byte int equal to its
 * ordinal plus one, and read maps that number back through values().
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeSigningAuthLevel implements FfiConverterRustBuffer<SigningAuthLevel> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSigningAuthLevel INSTANCE = new FfiConverterTypeSigningAuthLevel();

   private FfiConverterTypeSigningAuthLevel() {
   }

   @Override
   public SigningAuthLevel read(ByteBuffer buf) {
      try {
         // Wire value 1 selects values()[0]; 0, a negative value or one above the constant count
         // falls outside the array and lands in the catch.
         return SigningAuthLevel.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // The failure goes to IllegalStateReporter.failWithCause, and the null is returned only
         // if that call returns.
         IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }

   @Override
   public void write(SigningAuthLevel value, ByteBuffer buf) {
      // Adding 1 keeps the numbering 1-based, matching the subtraction in read.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(SigningAuthLevel value) {
      // Every constant takes the same fixed 4 bytes.
      return 4L;
   }

   @Override
   public SigningAuthLevel lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public SigningAuthLevel liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(SigningAuthLevel value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(SigningAuthLevel value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
