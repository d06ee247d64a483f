/*
 * Serializes ShareInfo as five positional fields: the name string, three unsigned shorts (share
 * index, threshold, total shares), and the group public key as a string. read, write and
 * allocationSize must keep this exact order, because nothing on the wire marks where one field
 * ends.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeShareInfo implements FfiConverterRustBuffer<ShareInfo> {
   public static final int $stable = 0;
   public static final FfiConverterTypeShareInfo INSTANCE = new FfiConverterTypeShareInfo();

   private FfiConverterTypeShareInfo() {
   }

   public ShareInfo read(ByteBuffer buf) {
      // The three unsigned-short values look the same on the wire. Their argument order alone
      // decides which one becomes the share index, the threshold and the total shares, so swapping
      // two of them would mix the values up silently.
      return new ShareInfo(FfiConverterString.INSTANCE.read(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterString.INSTANCE.read(buf), null);
   }

   public void write(ShareInfo value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getName(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getShareIndex_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getThreshold_Mh2AYeg(), buf);
      FfiConverterUShort.INSTANCE.write_vckuEUM(value.getTotalShares_Mh2AYeg(), buf);
      FfiConverterString.INSTANCE.write(value.getGroupPubkey(), buf);
   }

   public long allocationSize_I7RO_PI(ShareInfo value) {
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getShareIndex_Mh2AYeg()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getThreshold_Mh2AYeg()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getTotalShares_Mh2AYeg()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getGroupPubkey());
   }
}
