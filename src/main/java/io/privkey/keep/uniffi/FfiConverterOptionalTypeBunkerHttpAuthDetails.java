/*
 * Encodes a nullable BunkerHttpAuthDetails as a presence tag byte. The tag is 0 for null, or 1
 * followed by FfiConverterTypeBunkerHttpAuthDetails's encoding. read, write and
 * allocationSize_I7RO_PI must agree on this tag-then-payload layout. The lift and lower overrides
 * forward to the FfiConverterRustBuffer defaults, and INSTANCE is the only instance.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeBunkerHttpAuthDetails implements FfiConverterRustBuffer<BunkerHttpAuthDetails> {
    public static final int $stable = 0;

    public static final FfiConverterOptionalTypeBunkerHttpAuthDetails INSTANCE = new FfiConverterOptionalTypeBunkerHttpAuthDetails();

    private FfiConverterOptionalTypeBunkerHttpAuthDetails() {
    }

    @Override
    public long allocationSize_I7RO_PI(BunkerHttpAuthDetails value) {
        if (value == null) {
            return 1L;
        }
        // One tag byte plus the inner converter's size for the value, and just 1 for null.
        return 1 + FfiConverterTypeBunkerHttpAuthDetails.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public BunkerHttpAuthDetails read(ByteBuffer byteBuffer) {
        // Any nonzero tag means an encoded record follows. A zero tag returns null and consumes
        // only that byte.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeBunkerHttpAuthDetails.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(BunkerHttpAuthDetails bunkerHttpAuthDetails, ByteBuffer byteBuffer) {
        if (bunkerHttpAuthDetails == null) {
            // Null writes only the zero tag, with no record payload.
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag must precede the record, because read checks it before decoding.
        byteBuffer.put((byte) 1);
        FfiConverterTypeBunkerHttpAuthDetails.INSTANCE.write(bunkerHttpAuthDetails, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(BunkerHttpAuthDetails bunkerHttpAuthDetails) {
        return FfiConverterRustBuffer.super.lower(bunkerHttpAuthDetails);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(BunkerHttpAuthDetails bunkerHttpAuthDetails) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(bunkerHttpAuthDetails);
    }

    @Override
    public BunkerHttpAuthDetails lift(RustBuffer.ByValue byValue) {
        // Lifting goes through the interface default, which reaches the tag-aware read above.
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public BunkerHttpAuthDetails liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }
}
