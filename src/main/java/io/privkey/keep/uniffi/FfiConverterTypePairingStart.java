/*
 * Converts a PairingStart value to and from RustBuffer bytes as a fingerprint string followed by a
 * digest byte array. write emits the two fields in that order, and read takes them back in the
 * same order. allocationSize_I7RO_PI adds the sizes the two field converters report. The lift and
 * lower methods forward to the interface defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePairingStart implements FfiConverterRustBuffer<PairingStart> {
   public static final int $stable = 0;
   public static final FfiConverterTypePairingStart INSTANCE = new FfiConverterTypePairingStart();

   private FfiConverterTypePairingStart() {
   }

   @Override
   public long allocationSize_I7RO_PI(PairingStart value) {
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFingerprint())
         + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getDigest());
   }

   @Override
   public PairingStart read(ByteBuffer buf) {
      // The fingerprint is read before the digest, mirroring write. The digest bytes start
      // wherever the string converter leaves the buffer position.
      String fingerprint = FfiConverterString.INSTANCE.read(buf);
      byte[] digest = FfiConverterByteArray.INSTANCE.read(buf);
      return new PairingStart(fingerprint, digest);
   }

   @Override
   public void write(PairingStart value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getFingerprint(), buf);
      FfiConverterByteArray.INSTANCE.write(value.getDigest(), buf);
   }

   @Override
   public PairingStart lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public PairingStart liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PairingStart value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PairingStart value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
