/*
 * Passes Nip55AuditChainVerifier objects as a single long handle. write and lower send the value
 * returned by uniffiCloneHandle, while read and lift wrap an incoming long in a new
 * Nip55AuditChainVerifier built with UniffiWithHandle.INSTANCE.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterTypeNip55AuditChainVerifier implements FfiConverter<Nip55AuditChainVerifier, Long> {
  private FfiConverterTypeNip55AuditChainVerifier() {}
  
  public static final FfiConverterTypeNip55AuditChainVerifier INSTANCE = new FfiConverterTypeNip55AuditChainVerifier();
  
  @Override
  public void write(Nip55AuditChainVerifier value, ByteBuffer buf) {
    buf.putLong(lower(value));
  }

  @Override
  public long allocationSize_I7RO_PI(Nip55AuditChainVerifier value) {
    // the object is passed as a 64-bit handle
    return 8L;
  }
  
  @Override
  public Nip55AuditChainVerifier read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  @Override
  public Long lower(Nip55AuditChainVerifier value) {
        // The handle comes from a uniffiCloneHandle call each time rather than from a stored
        // field.
        return value.uniffiCloneHandle();
  }

  @Override
  public Nip55AuditChainVerifier lift(Long value) {
    // Unboxes and delegates to the primitive overload, so a null Long fails here with a
    // NullPointerException.
    return lift(value.longValue());
  }

  public Nip55AuditChainVerifier lift(long value) {
    return new Nip55AuditChainVerifier(UniffiWithHandle.INSTANCE, value);
  }
}
