/*
 * Maps the PeerStatus enum to and from a single 4-byte int in RustBuffer data. The int is the
 * constant's ordinal plus one, so the wire value depends on declaration order. read and write must
 * stay exact inverses of each other. The lift and lower methods forward to the interface defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypePeerStatus implements FfiConverterRustBuffer<PeerStatus> {
   public static final int $stable = 0;
   public static final FfiConverterTypePeerStatus INSTANCE = new FfiConverterTypePeerStatus();

   private FfiConverterTypePeerStatus() {
   }

   @Override
   public PeerStatus read(ByteBuffer buf) {
      // Example: a wire value of 1 selects values()[0], the first constant. A value of 0, a
      // negative value, or one past the last constant makes the array access throw an
      // IndexOutOfBoundsException subtype, which the catch handles.
      try {
         // Enum values are encoded 1-based.
         return PeerStatus.values()[buf.getInt() - 1];
      } catch (IndexOutOfBoundsException e) {
         IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
         // This line is reached only if the reporter call returns normally; read then gives null.
         return null;
      }
   }

   @Override
   public void write(PeerStatus value, ByteBuffer buf) {
      // This adds one to the ordinal so the first constant goes out as 1. Reordering or inserting
      // PeerStatus constants changes the numbers written here.
      buf.putInt(value.ordinal() + 1);
   }

   @Override
   public long allocationSize_I7RO_PI(PeerStatus value) {
      // Every constant takes exactly the 4 bytes of the int that write emits.
      return 4L;
   }

   @Override
   public PeerStatus lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public PeerStatus liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PeerStatus value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PeerStatus value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
