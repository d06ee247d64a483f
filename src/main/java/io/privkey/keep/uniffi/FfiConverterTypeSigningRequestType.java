/*
 * Converter for the SigningRequestType enum. A constant travels as its ordinal plus one in a
 * 4-byte int, and read subtracts 1 to pick the constant from values().
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeSigningRequestType implements FfiConverterRustBuffer<SigningRequestType> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSigningRequestType INSTANCE = new FfiConverterTypeSigningRequestType();

   private FfiConverterTypeSigningRequestType() {
   }

   @Override
   public SigningRequestType read(ByteBuffer buf) {
      try {
         // Wire value 3 picks values()[2]; 0, a negative value or anything above the constant
         // count goes out of bounds and is caught below.
         return SigningRequestType.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         // The error goes to IllegalStateReporter.failWithCause; the null return is reached only
         // if that call comes back.
         IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
         return null;
      }
   }

   @Override
   public void write(SigningRequestType value, ByteBuffer buf) {
      // The 1-based numbering here mirrors the subtraction in read.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(SigningRequestType value) {
      // Fixed at 4 bytes for every constant.
      return 4L;
   }

   @Override
   public SigningRequestType lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public SigningRequestType liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(SigningRequestType value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(SigningRequestType value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
