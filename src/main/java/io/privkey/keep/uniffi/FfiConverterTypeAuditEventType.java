/*
 * Encodes the AuditEventType enum as a four-byte integer equal to the constant's ordinal plus one,
 * and decodes it by indexing values() with that integer minus one.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeAuditEventType implements FfiConverterRustBuffer<AuditEventType> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAuditEventType INSTANCE = new FfiConverterTypeAuditEventType();

    private FfiConverterTypeAuditEventType() {
    }

    @Override
    public AuditEventType lift(final RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public AuditEventType liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public AuditEventType read(final ByteBuffer buf) {
        try {
            // A code of 0, a negative code, or a code past the last constant gives an out-of-range
            // index. For example, with three constants, code 3 maps to values()[2] but code 4
            // lands in the catch.
            return AuditEventType.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // An out-of-range code is passed to IllegalStateReporter with the exception as the
            // cause, and null is returned if that call comes back.
            IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(final AuditEventType value,
            final ByteBuffer buf) {
        // Ordinal 0 is written as 1, which keeps it aligned with the minus one in read. Reordering
        // the enum constants changes every code on the wire.
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize(final AuditEventType value) {
        return 4;
    }

    @Override
    public RustBuffer.ByValue lower(final AuditEventType value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final AuditEventType value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
