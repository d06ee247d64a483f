/*
 * Passes a SigningRateLimiterStorage across the native boundary as a 64-bit handle, written as one
 * 8-byte long in buffers. A SigningRateLimiterStorageImpl lends a cloned handle of the native
 * object it wraps, while any other implementation is stored in the handle map under a new odd
 * handle. Even handles lift into a new wrapper and odd ones take the stored object back out.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSigningRateLimiterStorage implements FfiConverter<SigningRateLimiterStorage, Long> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSigningRateLimiterStorage INSTANCE = new FfiConverterTypeSigningRateLimiterStorage();
   private static final UniffiHandleMap<SigningRateLimiterStorage> handleMap = new UniffiHandleMap();

   private FfiConverterTypeSigningRateLimiterStorage() {
   }

   public final UniffiHandleMap<SigningRateLimiterStorage> getHandleMap$app() {
      return handleMap;
   }

   public long allocationSize_I7RO_PI(SigningRateLimiterStorage value) {
      return 8L;
   }

   public Long lower(SigningRateLimiterStorage value) {
      long handle;
      if (value instanceof SigningRateLimiterStorageImpl) {
         handle = ((SigningRateLimiterStorageImpl)value).uniffiCloneHandle();
      } else {
         // The map holds the JVM object until the matching lift removes it.
         handle = handleMap.insert(value);
      }

      return handle;
   }

   // Handles with the low bit clear belong to Rust objects; others are callback handles
   public SigningRateLimiterStorage lift(long value) {
      return ((value & 1L) == 0L ? new SigningRateLimiterStorageImpl(UniffiWithHandle.INSTANCE, value) : handleMap.remove(value));
   }

   public SigningRateLimiterStorage lift(Long value) {
      return this.lift(value.longValue());
   }

   public SigningRateLimiterStorage read(ByteBuffer buf) {
      long handle = buf.getLong();
      return this.lift(handle);
   }

   public void write(SigningRateLimiterStorage value, ByteBuffer buf) {
      buf.putLong(this.lower(value));
   }
}
