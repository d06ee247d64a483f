/*
 * Encodes ShareRegistryRead as a 4-byte tag. Tag 1 marks Readable and is followed by a sequence of
 * ShareMetadataInfo records, then a sequence of strings for the unreadable entries. Tag 2 marks
 * Unavailable and has nothing after it. read dispatches on the tag and rebuilds Readable from the
 * two sequences in that order. write emits the same layout, and allocationSize adds up the same
 * parts so the buffer can be sized before writing.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeShareRegistryRead implements FfiConverterRustBuffer<ShareRegistryRead> {
   public static final int $stable = 0;
   public static final FfiConverterTypeShareRegistryRead INSTANCE = new FfiConverterTypeShareRegistryRead();

   private FfiConverterTypeShareRegistryRead() {
   }

   public ShareRegistryRead read(ByteBuffer buf) {
      switch (buf.getInt()) {
         case 1:
            // The argument order fixes the read order: the shares come first, then the unreadable
            // strings, exactly as write emits them.
            return new ShareRegistryRead.Readable(FfiConverterSequenceTypeShareMetadataInfo.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf));
         case 2:
            return ShareRegistryRead.Unavailable.INSTANCE;
         default:
            IllegalStateReporter.report("invalid enum value, something is very wrong!!");
            return null;
      }
   }

   public void write(ShareRegistryRead value, ByteBuffer buf) {
      if (value instanceof ShareRegistryRead.Readable) {
         buf.putInt(1);
         FfiConverterSequenceTypeShareMetadataInfo.INSTANCE.write(((ShareRegistryRead.Readable)value).getShares(), buf);
         FfiConverterSequenceString.INSTANCE.write(((ShareRegistryRead.Readable)value).getUnreadable(), buf);
      } else {
         if (!(value instanceof ShareRegistryRead.Unavailable)) {
            IllegalStateReporter.noWhenBranchMatched();
            return;
         }

         buf.putInt(2);
      }

   }

   public long allocationSize_I7RO_PI(ShareRegistryRead value) {
      long size;
      if (value instanceof ShareRegistryRead.Readable) {
         // Four bytes for the tag plus the sizes of both sequences, mirroring the two writes in
         // write.
         size = 4L + FfiConverterSequenceTypeShareMetadataInfo.INSTANCE.allocationSize_I7RO_PI(((ShareRegistryRead.Readable)value).getShares()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(((ShareRegistryRead.Readable)value).getUnreadable());
      } else {
         if (!(value instanceof ShareRegistryRead.Unavailable)) {
            IllegalStateReporter.noWhenBranchMatched();
            return 0L;
         }

         size = 4L;
      }

      return size;
   }
}
