/*
 * Encodes ShareStoreStatus as a 4-byte tag: 1 for Readable, 2 for SomeUnreadable followed by a
 * sequence of group public key strings, and 3 for Unavailable. read dispatches on the tag and
 * returns the shared INSTANCE objects for the two variants that have no fields. write and
 * allocationSize select the variant with instanceof checks, so they must use the same tag numbers
 * and payload.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeShareStoreStatus implements FfiConverterRustBuffer<ShareStoreStatus> {
   public static final int $stable = 0;
   public static final FfiConverterTypeShareStoreStatus INSTANCE = new FfiConverterTypeShareStoreStatus();

   private FfiConverterTypeShareStoreStatus() {
   }

   public ShareStoreStatus read(ByteBuffer buf) {
      switch (buf.getInt()) {
         case 1:
            return ShareStoreStatus.Readable.INSTANCE;
         case 2:
            return new ShareStoreStatus.SomeUnreadable(FfiConverterSequenceString.INSTANCE.read(buf));
         case 3:
            return ShareStoreStatus.Unavailable.INSTANCE;
         default:
            // An unknown tag such as 0 or 4 reaches this branch, and after the report the method
            // returns null.
            IllegalStateReporter.report("invalid enum value, something is very wrong!!");
            return null;
      }
   }

   public void write(ShareStoreStatus value, ByteBuffer buf) {
      if (value instanceof ShareStoreStatus.Readable) {
         buf.putInt(1);
      } else if (value instanceof ShareStoreStatus.SomeUnreadable) {
         buf.putInt(2);
         FfiConverterSequenceString.INSTANCE.write(((ShareStoreStatus.SomeUnreadable)value).getGroupPubkeys(), buf);
      } else {
         if (!(value instanceof ShareStoreStatus.Unavailable)) {
            IllegalStateReporter.noWhenBranchMatched();
            return;
         }

         buf.putInt(3);
      }

   }

   public long allocationSize_I7RO_PI(ShareStoreStatus value) {
      long size;
      if (value instanceof ShareStoreStatus.Readable) {
         size = 4L;
      } else if (value instanceof ShareStoreStatus.SomeUnreadable) {
         // For example, SomeUnreadable adds the 4 tag bytes to the size of the string sequence,
         // while Readable and Unavailable take 4 bytes each.
         size = 4L + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(((ShareStoreStatus.SomeUnreadable)value).getGroupPubkeys());
      } else {
         if (!(value instanceof ShareStoreStatus.Unavailable)) {
            IllegalStateReporter.noWhenBranchMatched();
            return 0L;
         }

         size = 4L;
      }

      return size;
   }
}
