/*
 * Maps the PolicyMode enum to and from a single 4-byte int in RustBuffer data. The int is the
 * ordinal plus one, so the encoding depends on the order in which the constants are declared. read
 * and write undo each other's offset, and every value takes 4 bytes. The lift and lower methods
 * forward to the interface defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypePolicyMode implements FfiConverterRustBuffer<PolicyMode> {
   public static final int $stable = 0;
   public static final FfiConverterTypePolicyMode INSTANCE = new FfiConverterTypePolicyMode();

   private FfiConverterTypePolicyMode() {
   }

   @Override
   public PolicyMode read(ByteBuffer buf) {
      // Example: a wire value of 1 yields values()[0]. An int of 0 or above the constant count
      // makes the index invalid, and the exception is handled in the catch.
      try {
         // Enum values are encoded 1-based.
         return PolicyMode.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
         // This line is reached only when the reporter returns normally; read then hands back
         // null.
         return null;
      }
   }

   @Override
   public void write(PolicyMode value, ByteBuffer buf) {
      // The first constant is written as 1. Any change to the order of PolicyMode constants
      // changes the values written here and read back.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(PolicyMode value) {
      // Each mode occupies the fixed 4 bytes of the int written above.
      return 4L;
   }

   @Override
   public PolicyMode lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public PolicyMode liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PolicyMode value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PolicyMode value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
