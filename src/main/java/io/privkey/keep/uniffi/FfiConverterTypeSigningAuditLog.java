/*
 * Carries SigningAuditLog objects across the boundary as 64-bit handles. lower clones the object's
 * handle each time, and lift wraps a handle in a new SigningAuditLog. read and write carry the
 * handle as eight bytes.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSigningAuditLog implements FfiConverter<SigningAuditLog, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSigningAuditLog INSTANCE = new FfiConverterTypeSigningAuditLog();

    private FfiConverterTypeSigningAuditLog() {}

    @Override
    public Long lower(SigningAuditLog value) {
        return value.uniffiCloneHandle();
    }

    @Override
    public SigningAuditLog liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SigningAuditLog read(ByteBuffer buf) {
        return this.lift(buf.getLong());
    }

    @Override
    public SigningAuditLog lift(Long value) {
        return lift(value.longValue());
    }

    /**
     * Nothing checks the value, so every handle makes a new wrapper. Lifting the same handle twice
     * gives two distinct objects.
     */
    public SigningAuditLog lift(long value) {
        return new SigningAuditLog(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public void write(SigningAuditLog value, ByteBuffer buf) {
        buf.putLong((long)this.lower(value));
    }

    /**
     * Eight bytes, the size of the long that write puts.
     */
    @Override
    public long allocationSize_I7RO_PI(SigningAuditLog value) {
        return (long)8;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SigningAuditLog value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
}
