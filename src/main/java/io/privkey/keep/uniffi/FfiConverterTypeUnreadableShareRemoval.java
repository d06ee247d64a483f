/*
 * Encodes the six UnreadableShareRemoval outcomes as a 4-byte int tag from 1 to 6: Removed,
 * Readable, Recoverable, Unverified, Absent and RegistryUnavailable. Only Removed carries a
 * payload, its Boolean cleared-active-pointer flag, which is written right after the tag. The
 * other five have no payload and are read back as their shared INSTANCE objects.
 * allocationSize_I7RO_PI and write check the variants with instanceof in the same order as read's
 * cases, and the tag numbers must stay the same in read and write.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeUnreadableShareRemoval implements FfiConverterRustBuffer<UnreadableShareRemoval> {
   public static final int $stable = 0;
   public static final FfiConverterTypeUnreadableShareRemoval INSTANCE = new FfiConverterTypeUnreadableShareRemoval();

   private FfiConverterTypeUnreadableShareRemoval() {
   }

   @Override
   public long allocationSize_I7RO_PI(UnreadableShareRemoval value) {
      // 4 bytes for the variant tag, plus any payload
      if (value instanceof UnreadableShareRemoval.Removed) {
         // For Removed the size is the Boolean's size plus 4 for the tag. Every other variant
         // needs only the 4 tag bytes.
         return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(((UnreadableShareRemoval.Removed)value).getClearedActivePointer()) + 4L;
      } else if (value instanceof UnreadableShareRemoval.Readable) {
         return 4L;
      } else if (value instanceof UnreadableShareRemoval.Recoverable) {
         return 4L;
      } else if (value instanceof UnreadableShareRemoval.Unverified) {
         return 4L;
      } else if (value instanceof UnreadableShareRemoval.Absent) {
         return 4L;
      } else if (value instanceof UnreadableShareRemoval.RegistryUnavailable) {
         return 4L;
      } else {
         // Only a value matching none of the six variants gets here, including null. If the report
         // returns, 0 is used as the size.
         IllegalStateReporter.noWhenBranchMatched();
         return 0L;
      }
   }

   @Override
   public UnreadableShareRemoval lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public UnreadableShareRemoval liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public UnreadableShareRemoval read(ByteBuffer buf) {
      // For example, tag 5 returns the Absent singleton without reading any further bytes, while
      // tag 1 goes on to read one Boolean after the tag.
      switch (buf.getInt()) {
         case 1:
            return new UnreadableShareRemoval.Removed(FfiConverterBoolean.INSTANCE.read(buf));
         case 2:
            return UnreadableShareRemoval.Readable.INSTANCE;
         case 3:
            return UnreadableShareRemoval.Recoverable.INSTANCE;
         case 4:
            return UnreadableShareRemoval.Unverified.INSTANCE;
         case 5:
            return UnreadableShareRemoval.Absent.INSTANCE;
         case 6:
            return UnreadableShareRemoval.RegistryUnavailable.INSTANCE;
         default:
            // An unknown tag such as 0 or 7 comes here, and null is returned if the report
            // returns.
            IllegalStateReporter.report("invalid enum value, something is very wrong!!");
            return null;
      }
   }

   @Override
   public void write(UnreadableShareRemoval value, ByteBuffer buf) {
      if (value instanceof UnreadableShareRemoval.Removed) {
         buf.putInt(1);
         // The flag must follow the tag directly, because read's case 1 expects it there.
         FfiConverterBoolean.INSTANCE.write(((UnreadableShareRemoval.Removed)value).getClearedActivePointer(), buf);
      } else if (value instanceof UnreadableShareRemoval.Readable) {
         buf.putInt(2);
      } else if (value instanceof UnreadableShareRemoval.Recoverable) {
         buf.putInt(3);
      } else if (value instanceof UnreadableShareRemoval.Unverified) {
         buf.putInt(4);
      } else if (value instanceof UnreadableShareRemoval.Absent) {
         buf.putInt(5);
      } else if (value instanceof UnreadableShareRemoval.RegistryUnavailable) {
         buf.putInt(6);
      } else {
         IllegalStateReporter.noWhenBranchMatched();
      }
   }

   @Override
   public RustBuffer.ByValue lower(UnreadableShareRemoval value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(UnreadableShareRemoval value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
