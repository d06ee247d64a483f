/*
 * Converts a StorageEntryMac to bytes as its entry key string followed by its MAC byte array, and
 * back again. The size, write and read methods all handle the two fields in that order. Lifting
 * and lowering defer to FfiConverterRustBuffer's defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeStorageEntryMac implements FfiConverterRustBuffer<StorageEntryMac> {
   public static final int $stable = 0;
   public static final FfiConverterTypeStorageEntryMac INSTANCE = new FfiConverterTypeStorageEntryMac();

   private FfiConverterTypeStorageEntryMac() {
   }

   @Override
   public long allocationSize_I7RO_PI(StorageEntryMac value) {
      return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getEntryKey()) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getMac());
   }

   @Override
   public StorageEntryMac lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public StorageEntryMac liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public StorageEntryMac read(ByteBuffer buf) {
      // The string is read first, as in write, so buf sits at the start of the byte array when the
      // second converter runs.
      return new StorageEntryMac(FfiConverterString.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf));
   }

   @Override
   public void write(StorageEntryMac value, ByteBuffer buf) {
      FfiConverterString.INSTANCE.write(value.getEntryKey(), buf);
      FfiConverterByteArray.INSTANCE.write(value.getMac(), buf);
   }

   @Override
   public RustBuffer.ByValue lower(StorageEntryMac value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(StorageEntryMac value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }
}
