/*
 * Passes Nip55RequestRateLimiter objects across the boundary as a 64-bit handle rather than by
 * their fields. lower hands out the handle from uniffiCloneHandle, write puts it into the buffer
 * as 8 bytes, and read or lift(long) wrap a received handle in a new Nip55RequestRateLimiter. The
 * Object-typed overrides cast and forward to the typed methods, so any other argument type fails
 * with a ClassCastException.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeNip55RequestRateLimiter implements FfiConverter {
    public static final FfiConverterTypeNip55RequestRateLimiter INSTANCE = new FfiConverterTypeNip55RequestRateLimiter();

    private FfiConverterTypeNip55RequestRateLimiter() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((Nip55RequestRateLimiter) value);
    }

    @Override
    public Object lift(Object value) {
        // This accepts any boxed number, for example an Integer or a Long, and widens it to long
        // before wrapping it.
        return lift(((Number) value).longValue());
    }

    @Override
    public Nip55RequestRateLimiter liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (Nip55RequestRateLimiter) FfiConverter.super.liftFromRustBuffer(rbuf);
    }

    public Long lower(Nip55RequestRateLimiter value) {
        // The value passed on is the handle returned by uniffiCloneHandle, not one stored in this
        // converter.
        return value.uniffiCloneHandle();
    }

    @Override
    public Nip55RequestRateLimiter read(ByteBuffer buf) {
        // This reads the 8 bytes that write stored and wraps them.
        return lift(buf.getLong());
    }

    public long allocationSize_I7RO_PI(Nip55RequestRateLimiter value) {
        // This is always 8, the size of the long handle.
        return 8L;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((Nip55RequestRateLimiter) value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(Nip55RequestRateLimiter value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    public void write(Nip55RequestRateLimiter value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    public Nip55RequestRateLimiter lift(long handle) {
        // A new wrapper is built on each lift, so lifting the same handle twice gives two distinct
        // Java objects.
        return new Nip55RequestRateLimiter(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public Object lower(Object value) {
        return lower((Nip55RequestRateLimiter) value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((Nip55RequestRateLimiter) value, buf);
    }
}
