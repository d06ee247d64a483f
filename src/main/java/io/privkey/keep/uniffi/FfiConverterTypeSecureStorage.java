/*
 * Passes SecureStorage objects across the boundary as 64-bit handles instead of as serialized
 * data. lower turns an object into a handle and lift turns a handle back into an object. The
 * static handleMap holds Java-side implementations so they can be referred to by handle. read and
 * write only move that handle through the buffer as a single long.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSecureStorage implements FfiConverter<SecureStorage, Long> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSecureStorage INSTANCE = new FfiConverterTypeSecureStorage();
   private static final UniffiHandleMap<SecureStorage> handleMap = new UniffiHandleMap();

   private FfiConverterTypeSecureStorage() {
   }

   public final UniffiHandleMap<SecureStorage> getHandleMap$app() {
      return handleMap;
   }

   public long allocationSize_I7RO_PI(SecureStorage value) {
      return 8L;
   }

   public Long lower(SecureStorage value) {
      long handle;
      // A SecureStorageImpl already wraps a handle, so a clone of that handle is passed. Any other
      // implementation is registered in handleMap, and the key it is given is passed instead.
      if (value instanceof SecureStorageImpl) {
         handle = ((SecureStorageImpl)value).uniffiCloneHandle();
      } else {
         handle = handleMap.insert(value);
      }

      return handle;
   }

   // Handles with the low bit clear belong to Rust objects; others are callback handles
   public SecureStorage lift(long value) {
      return ((value & 1L) == 0L ? new SecureStorageImpl(UniffiWithHandle.INSTANCE, value) : handleMap.remove(value));
   }

   public SecureStorage lift(Long value) {
      return this.lift(value.longValue());
   }

   public SecureStorage read(ByteBuffer buf) {
      long handle = buf.getLong();
      return this.lift(handle);
   }

   public void write(SecureStorage value, ByteBuffer buf) {
      buf.putLong(this.lower(value));
   }
}
