/*
 * Serializes ShareMetadataInfo as six positional fields: the name string, three unsigned shorts
 * (identifier, threshold, total shares), the group public key as a byte array, and a did-backup
 * boolean. read builds the object by consuming the fields in the order write emits them.
 * allocationSize sums the size of each field so the buffer fits the written data exactly.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeShareMetadataInfo implements FfiConverterRustBuffer<ShareMetadataInfo> {
   public static final int $stable = 0;
   public static final FfiConverterTypeShareMetadataInfo INSTANCE = new FfiConverterTypeShareMetadataInfo();

   private FfiConverterTypeShareMetadataInfo() {
   }

   public ShareMetadataInfo read(ByteBuffer buf) {
      // The group public key is read here with the byte-array converter, whereas the ShareInfo
      // record reads it with the string converter. The two records therefore do not share a wire
      // layout for that field.
      return new ShareMetadataInfo(FfiConverterString.INSTANCE.read(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), null);
   }

   public void write(ShareMetadataInfo value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getName(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getIdentifier_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getThreshold_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getTotalShares_Mh2AYeg(), buf);
      FfiConverterByteArray.INSTANCE.write(value.getGroupPubkey(), buf);
      FfiConverterBoolean.INSTANCE.write(value.getDidBackup(), buf);
   }

   public long allocationSize_I7RO_PI(ShareMetadataInfo value) {
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getIdentifier_Mh2AYeg()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getThreshold_Mh2AYeg()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getTotalShares_Mh2AYeg()) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getGroupPubkey()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getDidBackup());
   }
}
