/*
 * Maps each Nip55RelayAuthGate constant to a 4-byte int in a byte buffer and back, through one
 * shared instance. The wire number is the ordinal plus one, so inserting or reordering constants
 * changes what existing numbers decode to. lift, lower and the RustBuffer variants use
 * FfiConverterRustBuffer's defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeNip55RelayAuthGate implements FfiConverterRustBuffer<Nip55RelayAuthGate> {
    public static final FfiConverterTypeNip55RelayAuthGate INSTANCE = new FfiConverterTypeNip55RelayAuthGate();

    private FfiConverterTypeNip55RelayAuthGate() {
    }

    @Override
    public Nip55RelayAuthGate lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public Nip55RelayAuthGate liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Nip55RelayAuthGate read(ByteBuffer buf) {
        try {
            // For example, 2 read from the buffer selects values()[1]. An out-of-range number
            // throws an ArrayIndexOutOfBoundsException, which the catch reports.
            return Nip55RelayAuthGate.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException ex) {
            IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", ex);
            // Reached only if the reporter returns instead of ending the call.
            return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(Nip55RelayAuthGate value) {
        // The size is fixed at one int.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(Nip55RelayAuthGate value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Nip55RelayAuthGate value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(Nip55RelayAuthGate value, ByteBuffer buf) {
        // This is the inverse of read: index 0 is written as 1.
        buf.putInt(value.ordinal() + 1);
    }
}
