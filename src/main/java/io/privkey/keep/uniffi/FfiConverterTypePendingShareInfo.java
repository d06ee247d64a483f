/*
 * Converts a PendingShareInfo to and from RustBuffer bytes as two strings, name then group pubkey,
 * followed by the vault-protected flag. write, read and allocationSize_I7RO_PI use the same
 * converters in that same order, so the size matches the bytes written. The lift and lower methods
 * forward to the interface defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePendingShareInfo implements FfiConverterRustBuffer<PendingShareInfo> {
   public static final int $stable = 0;
   public static final FfiConverterTypePendingShareInfo INSTANCE = new FfiConverterTypePendingShareInfo();

   private FfiConverterTypePendingShareInfo() {
   }

   @Override
   public long allocationSize_I7RO_PI(PendingShareInfo value) {
      // The boolean is sized through allocationSize_I7RO_PI_2, the same converter instance whose
      // write and read handle the flag.
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getGroupPubkey())
         + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getVaultProtected());
   }

   @Override
   public PendingShareInfo read(ByteBuffer buf) {
      String name = FfiConverterString.INSTANCE.read(buf);
      String groupPubkey = FfiConverterString.INSTANCE.read(buf);
      // The flag is read inside the constructor call. Left-to-right argument evaluation keeps it
      // after both strings, matching write.
      return new PendingShareInfo(name, groupPubkey, FfiConverterBoolean.INSTANCE.read(buf));
   }

   @Override
   public void write(PendingShareInfo value, ByteBuffer buf) {
      // Name and group pubkey have the same type. If their order differed between write and read,
      // the values would silently swap instead of failing.
      FfiConverterString.INSTANCE.write(value.getName(), buf);
      FfiConverterString.INSTANCE.write(value.getGroupPubkey(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getVaultProtected(), buf);
   }

   @Override
   public PendingShareInfo lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public PendingShareInfo liftFromRustBuffer(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
   }

   @Override
   public RustBuffer.ByValue lower(PendingShareInfo value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(PendingShareInfo value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
