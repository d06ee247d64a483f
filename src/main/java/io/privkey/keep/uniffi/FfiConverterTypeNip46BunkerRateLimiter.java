/*
 * Passes Nip46BunkerRateLimiter objects as a single long handle. write and lower send the value
 * returned by uniffiCloneHandle, while read and lift wrap an incoming long in a new
 * Nip46BunkerRateLimiter built with UniffiWithHandle.INSTANCE.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * @suppress
 */
public final class FfiConverterTypeNip46BunkerRateLimiter implements FfiConverter<Nip46BunkerRateLimiter, Long> {
  private FfiConverterTypeNip46BunkerRateLimiter() {}
  
  public static final FfiConverterTypeNip46BunkerRateLimiter INSTANCE = new FfiConverterTypeNip46BunkerRateLimiter();
  
  @Override
  public void write(Nip46BunkerRateLimiter value, ByteBuffer buf) {
    buf.putLong(lower(value));
  }

  @Override
  public long allocationSize_I7RO_PI(Nip46BunkerRateLimiter value) {
    // the object is passed as a 64-bit handle
    return 8L;
  }
  
  @Override
  public Nip46BunkerRateLimiter read(ByteBuffer buf) {
    return lift(buf.getLong());
  }

  @Override
  public Long lower(Nip46BunkerRateLimiter value) {
        // The handle comes from a uniffiCloneHandle call each time rather than from a stored
        // field.
        return value.uniffiCloneHandle();
  }

  @Override
  public Nip46BunkerRateLimiter lift(Long value) {
    // Unboxes and delegates to the primitive overload, so a null Long fails here with a
    // NullPointerException.
    return lift(value.longValue());
  }

  public Nip46BunkerRateLimiter lift(long value) {
    return new Nip46BunkerRateLimiter(UniffiWithHandle.INSTANCE, value);
  }
}
