/*
 * Encodes Nip55VelocityCheck constants as a 4-byte int, the ordinal plus one, and decodes them by
 * subtracting one and indexing values(). A single shared instance serves all callers. The
 * RustBuffer lift and lower methods are FfiConverterRustBuffer's defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeNip55VelocityCheck implements FfiConverterRustBuffer<Nip55VelocityCheck> {
    public static final FfiConverterTypeNip55VelocityCheck INSTANCE = new FfiConverterTypeNip55VelocityCheck();

    private FfiConverterTypeNip55VelocityCheck() {
    }

    @Override
    public Nip55VelocityCheck lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public Nip55VelocityCheck liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Nip55VelocityCheck read(ByteBuffer buf) {
        try {
            // For example, 3 on the wire selects values()[2]. Any number outside 1 to the constant
            // count throws an array index exception that the catch reports.
            return Nip55VelocityCheck.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException ex) {
            IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", ex);
            // Null comes back only if the reporter call returns normally.
            return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(Nip55VelocityCheck value) {
        // The size is constant: one int per value.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(Nip55VelocityCheck value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Nip55VelocityCheck value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(Nip55VelocityCheck value, ByteBuffer buf) {
        // Writing ordinal plus one keeps 0 out of the valid range.
        buf.putInt(value.ordinal() + 1);
    }
}
