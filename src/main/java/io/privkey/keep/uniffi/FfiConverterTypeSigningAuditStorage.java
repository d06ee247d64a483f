/*
 * Converts a SigningAuditStorage to and from the 64-bit handle that crosses the native boundary. A
 * native-backed SigningAuditStorageImpl gives a clone of its own handle; any other implementation
 * is put in the shared handle map under a fresh odd handle. Lifting picks its path by the low bit
 * of the handle.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSigningAuditStorage implements FfiConverter<SigningAuditStorage, Long> {
   public static final int $stable = 0;
   public static final FfiConverterTypeSigningAuditStorage INSTANCE = new FfiConverterTypeSigningAuditStorage();
   private static final UniffiHandleMap<SigningAuditStorage> handleMap = new UniffiHandleMap();

   private FfiConverterTypeSigningAuditStorage() {
   }

   public final UniffiHandleMap<SigningAuditStorage> getHandleMap$app() {
      return handleMap;
   }

   public long allocationSize_I7RO_PI(SigningAuditStorage value) {
      return 8L;
   }

   public Long lower(SigningAuditStorage value) {
      long handle;
      if (value instanceof SigningAuditStorageImpl) {
         handle = ((SigningAuditStorageImpl)value).uniffiCloneHandle();
      } else {
         handle = handleMap.insert(value);
      }

      return handle;
   }

   // Handles with the low bit clear belong to Rust objects; others are callback handles
   public SigningAuditStorage lift(long value) {
      // Lifting an odd handle removes it from the map, so each such handle lifts once; a second
      // lift throws InternalException.
      return ((value & 1L) == 0L ? new SigningAuditStorageImpl(UniffiWithHandle.INSTANCE, value) : handleMap.remove(value));
   }

   public SigningAuditStorage lift(Long value) {
      return this.lift(value.longValue());
   }

   public SigningAuditStorage read(ByteBuffer buf) {
      long handle = buf.getLong();
      return this.lift(handle);
   }

   public void write(SigningAuditStorage value, ByteBuffer buf) {
      buf.putLong(this.lower(value));
   }
}
