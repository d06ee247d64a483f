/*
 * Converts BunkerStatus enum constants to and from one four-byte tag for the Rust side, and write
 * and read are exact inverses of each other. The lift and lower methods only forward to the
 * FfiConverterRustBuffer defaults. Callers use the single INSTANCE, because the constructor is
 * private.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeBunkerStatus implements FfiConverterRustBuffer<BunkerStatus> {
    public static final int $stable = 0;
    public static final FfiConverterTypeBunkerStatus INSTANCE = new FfiConverterTypeBunkerStatus();

    private FfiConverterTypeBunkerStatus() {
    }

    @Override
    public BunkerStatus lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public BunkerStatus liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    // Enum variants are written as their 1-based ordinal.
    @Override
    public BunkerStatus read(ByteBuffer buf) {
        try {
            // A tag of 2 gives values()[1], the second constant. A tag of 0, or one above the
            // number of constants, falls outside the array, and the resulting
            // ArrayIndexOutOfBoundsException is caught below as an IndexOutOfBoundsException.
            return BunkerStatus.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(BunkerStatus value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(BunkerStatus value) {
        // Every constant takes exactly one int, whichever constant it is.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(BunkerStatus value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(BunkerStatus bunkerStatus) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(bunkerStatus);
    }
}
