/*
 * Maps the PolicyFault enum to and from a single 4-byte int in RustBuffer data. The value on the
 * wire is the ordinal plus one, so it follows the order in which the constants are declared. read
 * subtracts the one back out, and write adds it. The lift and lower methods forward to the
 * interface defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypePolicyFault implements FfiConverterRustBuffer<PolicyFault> {
   public static final int $stable = 0;
   public static final FfiConverterTypePolicyFault INSTANCE = new FfiConverterTypePolicyFault();

   private FfiConverterTypePolicyFault() {
   }

   @Override
   public PolicyFault read(ByteBuffer buf) {
      // Example: a wire value of 2 selects values()[1]. Zero, negatives or values beyond the
      // constant count throw from the array access and reach the catch below.
      try {
         // Enum values are encoded 1-based.
         return PolicyFault.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
         // This line is reached only if the reporter call returns; the caller then receives null
         // instead of a constant.
         return null;
      }
   }

   @Override
   public void write(PolicyFault value, ByteBuffer buf) {
      // The offset of one here must stay paired with the minus one in read. Reordering PolicyFault
      // constants changes the numbers written.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(PolicyFault value) {
      // The size is fixed at the 4 bytes of the int that write emits, for every constant.
      return 4L;
   }

   @Override
   public PolicyFault lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public PolicyFault liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PolicyFault value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PolicyFault value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
