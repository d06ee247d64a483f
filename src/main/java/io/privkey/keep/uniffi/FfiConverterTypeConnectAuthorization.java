/*
 * Converts ConnectAuthorization enum constants to and from a single four-byte tag for the Rust
 * side, and write and read are exact inverses of each other. The lift and lower methods only
 * forward to the FfiConverterRustBuffer defaults. Callers use the one INSTANCE, since the
 * constructor is private.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeConnectAuthorization implements FfiConverterRustBuffer<ConnectAuthorization> {
    public static final int $stable = 0;
    public static final FfiConverterTypeConnectAuthorization INSTANCE = new FfiConverterTypeConnectAuthorization();

    private FfiConverterTypeConnectAuthorization() {
    }

    @Override
    public ConnectAuthorization lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public ConnectAuthorization liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    // Enum variants are written as their 1-based ordinal.
    @Override
    public ConnectAuthorization read(ByteBuffer buf) {
        try {
            // A tag of 1 gives values()[0], the first constant. A tag of 0 gives index -1, and the
            // resulting ArrayIndexOutOfBoundsException is caught below as an
            // IndexOutOfBoundsException.
            return ConnectAuthorization.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(ConnectAuthorization value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(ConnectAuthorization value) {
        // Every constant takes exactly one int.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(ConnectAuthorization value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ConnectAuthorization connectAuthorization) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(connectAuthorization);
    }
}
