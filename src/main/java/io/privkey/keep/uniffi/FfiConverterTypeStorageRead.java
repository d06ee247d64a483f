/*
 * Encodes the three StorageRead outcomes as a 4-byte int tag: 1 for Found, 2 for Absent and 3 for
 * Unavailable. Only Found is followed by a payload, its string. read switches on the tag and
 * returns the shared INSTANCE objects for the two cases with no payload. write and
 * allocationSize_I7RO_PI test the variant with instanceof in the same order. The tag numbers must
 * stay the same in read and write.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeStorageRead implements FfiConverterRustBuffer<StorageRead> {
   public static final int $stable = 0;
   public static final FfiConverterTypeStorageRead INSTANCE = new FfiConverterTypeStorageRead();

   private FfiConverterTypeStorageRead() {
   }

   @Override
   public long allocationSize_I7RO_PI(StorageRead value) {
      // 4 bytes for the variant tag, plus any payload
      if (value instanceof StorageRead.Found) {
         // For example, Found costs its string's size plus 4 for the tag. Absent or Unavailable
         // costs just 4, since putInt writes 4 bytes.
         return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((StorageRead.Found)value).getValue()) + 4L;
      } else if (value instanceof StorageRead.Absent) {
         return 4L;
      } else if (value instanceof StorageRead.Unavailable) {
         return 4L;
      } else {
         // Reached only for a value that is none of the three variants, including null. If the
         // report returns, 0 is used as the size.
         IllegalStateReporter.noWhenBranchMatched();
         return 0L;
      }
   }

   @Override
   public StorageRead lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public StorageRead liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public StorageRead read(ByteBuffer buf) {
      // getInt consumes the tag, which leaves buf positioned at the string payload for case 1.
      switch (buf.getInt()) {
         case 1:
            return new StorageRead.Found(FfiConverterString.INSTANCE.read(buf));
         case 2:
            return StorageRead.Absent.INSTANCE;
         case 3:
            return StorageRead.Unavailable.INSTANCE;
         default:
            // Any tag outside 1 to 3, such as 0, ends up here, and null is returned if the report
            // returns.
            IllegalStateReporter.report("invalid enum value, something is very wrong!!");
            return null;
      }
   }

   @Override
   public void write(StorageRead value, ByteBuffer buf) {
      if (value instanceof StorageRead.Found) {
         buf.putInt(1);
         FfiConverterString.INSTANCE.write(((StorageRead.Found)value).getValue(), buf);
      } else if (value instanceof StorageRead.Absent) {
         buf.putInt(2);
      } else if (value instanceof StorageRead.Unavailable) {
         buf.putInt(3);
      } else {
         IllegalStateReporter.noWhenBranchMatched();
      }
   }

   @Override
   public RustBuffer.ByValue lower(StorageRead value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(StorageRead value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
