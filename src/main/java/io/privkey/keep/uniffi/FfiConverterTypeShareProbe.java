/*
 * Encodes each ShareProbe variant as a 4-byte tag: 1 for Loads, 2 for Lost and 3 for Unknown. Only
 * Loads is followed by a payload, its data as a byte array. read switches on the tag, while write
 * and allocationSize pick the variant with instanceof checks, so the tag numbers in all three
 * methods must agree.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeShareProbe implements FfiConverterRustBuffer<ShareProbe> {
   public static final int $stable = 0;
   public static final FfiConverterTypeShareProbe INSTANCE = new FfiConverterTypeShareProbe();

   private FfiConverterTypeShareProbe() {
   }

   public ShareProbe read(ByteBuffer buf) {
      switch (buf.getInt()) {
         case 1:
            return new ShareProbe.Loads(FfiConverterByteArray.INSTANCE.read(buf));
         case 2:
            // Lost and Unknown carry no fields, so their shared INSTANCE objects are returned
            // rather than new objects.
            return ShareProbe.Lost.INSTANCE;
         case 3:
            return ShareProbe.Unknown.INSTANCE;
         default:
            IllegalStateReporter.report("invalid enum value, something is very wrong!!");
            return null;
      }
   }

   public void write(ShareProbe value, ByteBuffer buf) {
      if (value instanceof ShareProbe.Loads) {
         buf.putInt(1);
         FfiConverterByteArray.INSTANCE.write(((ShareProbe.Loads)value).getData(), buf);
      } else if (value instanceof ShareProbe.Lost) {
         buf.putInt(2);
      } else {
         if (!(value instanceof ShareProbe.Unknown)) {
            IllegalStateReporter.noWhenBranchMatched();
            return;
         }

         buf.putInt(3);
      }

   }

   public long allocationSize_I7RO_PI(ShareProbe value) {
      long size;
      if (value instanceof ShareProbe.Loads) {
         // Four bytes for the tag plus the byte-array converter's size for the data.
         size = 4L + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(((ShareProbe.Loads)value).getData());
      } else if (value instanceof ShareProbe.Lost) {
         size = 4L;
      } else {
         if (!(value instanceof ShareProbe.Unknown)) {
            IllegalStateReporter.noWhenBranchMatched();
            return 0L;
         }

         size = 4L;
      }

      return size;
   }
}
