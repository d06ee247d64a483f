/*
 * Converts a PeerInfo to and from RustBuffer bytes as a share index, an optional name and a
 * status. Each field goes through its own converter in that order, in write, read and
 * allocationSize_I7RO_PI alike. The status part relies on FfiConverterTypePeerStatus, which
 * encodes it as a 4-byte int. The lift and lower methods forward to the interface defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePeerInfo implements FfiConverterRustBuffer<PeerInfo> {
   public static final int $stable = 0;
   public static final FfiConverterTypePeerInfo INSTANCE = new FfiConverterTypePeerInfo();

   private FfiConverterTypePeerInfo() {
   }

   @Override
   public long allocationSize_I7RO_PI(PeerInfo value) {
      // The share index is held as a Java short. It is sized, written and read only through
      // FfiConverterUShort, so all three methods agree on its encoding.
      short shareIndex = value.getShareIndex_Mh2AYeg();
      return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(shareIndex)
         + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getName())
         + FfiConverterTypePeerStatus.INSTANCE.allocationSize_I7RO_PI(value.getStatus());
   }

   @Override
   public PeerInfo read(ByteBuffer buf) {
      short shareIndex = FfiConverterUShort.INSTANCE.read_BwKQO78(buf);
      String name = FfiConverterOptionalString.INSTANCE.read(buf);
      // The status is decoded last. It fills 4 bytes written by FfiConverterTypePeerStatus as the
      // ordinal plus one.
      PeerStatus status = FfiConverterTypePeerStatus.INSTANCE.read(buf);
      // The trailing null fills the constructor's default-argument marker.
      return new PeerInfo(shareIndex, name, status, null);
   }

   @Override
   public void write(PeerInfo value, ByteBuffer buf) {
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getShareIndex_Mh2AYeg(), buf);
      FfiConverterOptionalString.INSTANCE.write(value.getName(), buf);
      FfiConverterTypePeerStatus.INSTANCE.write(value.getStatus(), buf);
   }

   @Override
   public PeerInfo lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public PeerInfo liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PeerInfo value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PeerInfo value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
