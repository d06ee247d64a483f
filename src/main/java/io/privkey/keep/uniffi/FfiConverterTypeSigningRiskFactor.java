/*
 * Converter for the SigningRiskFactor enum. A constant travels as a 4-byte int equal to its
 * ordinal plus one, and read turns that number back into a constant through values().
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeSigningRiskFactor implements FfiConverterRustBuffer<SigningRiskFactor> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSigningRiskFactor INSTANCE = new FfiConverterTypeSigningRiskFactor();

   private FfiConverterTypeSigningRiskFactor() {
   }

   @Override
   public SigningRiskFactor read(ByteBuffer buf) {
      try {
         // Wire value 1 maps to values()[0]; 0 or any value past the last constant falls outside
         // the array and reaches the catch.
         return SigningRiskFactor.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // The error goes to IllegalStateReporter.failWithCause; null is returned only if that
         // call returns.
         IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }

   @Override
   public void write(SigningRiskFactor value, ByteBuffer buf) {
      // The added 1 matches the -1 in read.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(SigningRiskFactor value) {
      // Each constant takes exactly 4 bytes, which is why a list of factors costs 4 plus 4 per
      // factor.
      return 4L;
   }

   @Override
   public SigningRiskFactor lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public SigningRiskFactor liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(SigningRiskFactor value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(SigningRiskFactor value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
