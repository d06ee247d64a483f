/*
 * Passes AuditLog objects across the FFI boundary as a single 64-bit handle. lower takes the
 * handle from the object's uniffiCloneHandle, and write stores it as an 8-byte long. read and lift
 * wrap a received handle in a new AuditLog built with UniffiWithHandle.INSTANCE.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAuditLog implements FfiConverter<AuditLog, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAuditLog INSTANCE = new FfiConverterTypeAuditLog();

    private FfiConverterTypeAuditLog() {
    }

    @Override
    public AuditLog lift(final Long handle) {
        // Unboxes the handle and forwards to the primitive overload, so both lift paths build the
        // object the same way. A null Long would throw during unboxing.
        return lift(handle.longValue());
    }

    public AuditLog lift(final long handle) {
        return new AuditLog(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public Long lower(final AuditLog value) {
        return value.uniffiCloneHandle();
    }

    @Override
    public AuditLog read(final ByteBuffer buf) {
        return this.lift(buf.getLong());
    }

    @Override
    public void write(final AuditLog value,
            final ByteBuffer buf) {
        // Goes through lower, so a handle written into a buffer is the one uniffiCloneHandle
        // returns, the same as a directly lowered value.
        buf.putLong(this.lower(value).longValue());
    }

    @Override
    public long allocationSize(final AuditLog value) {
        return 8;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final AuditLog value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public AuditLog liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
        return FfiConverter.super.liftFromRustBuffer(rbuf);
    }
}
