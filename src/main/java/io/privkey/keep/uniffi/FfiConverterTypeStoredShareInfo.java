/*
 * Serializes StoredShareInfo as nine fields in a row. First come the group pubkey and name
 * strings. Then share index, threshold and total shares as UShort values, created-at as a Long,
 * last-used through the optional Long converter, sign count as a ULong, and the backup flag as a
 * Boolean. allocationSize_I7RO_PI, write and read walk the fields in exactly this order, so adding
 * or moving a field means changing all three the same way. No tag or length is written for the
 * record itself; position alone sets the layout. Lifting and lowering defer to
 * FfiConverterRustBuffer's defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStoredShareInfo implements FfiConverterRustBuffer<StoredShareInfo> {
   public static final int $stable = 0;
   public static final FfiConverterTypeStoredShareInfo INSTANCE = new FfiConverterTypeStoredShareInfo();

   private FfiConverterTypeStoredShareInfo() {
   }

   @Override
   public long allocationSize_I7RO_PI(StoredShareInfo value) {
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getGroupPubkey())
         + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName())
         + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getShareIndex_Mh2AYeg())
         + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getThreshold_Mh2AYeg())
         + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getTotalShares_Mh2AYeg())
         + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getCreatedAt())
         + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getLastUsed())
         + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSignCount_s_VKNKU())
         + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getDidBackup());
   }

   @Override
   public StoredShareInfo lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public StoredShareInfo liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public StoredShareInfo read(ByteBuffer buf) {
      // The two string reads and the three UShort reads fill their fields by position only. The
      // constructor's parameter order therefore has to match write's call order exactly, or name
      // and pubkey, or index and threshold, would trade places without any error.
      return new StoredShareInfo(
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterString.INSTANCE.read(buf),
         FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
         FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
         FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
         FfiConverterLong.INSTANCE.read(buf),
         FfiConverterOptionalLong.INSTANCE.read(buf),
         FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
         FfiConverterBoolean.INSTANCE.read(buf),
         null
      );
   }

   @Override
   public void write(StoredShareInfo value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getGroupPubkey(), buf);
      FfiConverterString.INSTANCE.write(value.getName(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getShareIndex_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getThreshold_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getTotalShares_Mh2AYeg(), buf);
      // Created-at uses the plain Long converter, while last-used goes through the optional one.
      // Read must use the same pairing.
      FfiConverterLong.INSTANCE.write(value.getCreatedAt(), buf);
      FfiConverterOptionalLong.INSTANCE.write(value.getLastUsed(), buf);
      FfiConverterULong.INSTANCE.write_4PLdz1A(value.getSignCount_s_VKNKU(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getDidBackup(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(StoredShareInfo value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(StoredShareInfo value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
