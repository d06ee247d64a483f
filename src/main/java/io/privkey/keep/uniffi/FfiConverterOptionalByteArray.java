/*
 * Encodes a nullable byte array as a presence tag byte. The tag is 0 for null, or 1 followed by
 * FfiConverterByteArray's length-prefixed form. Null and an empty array stay distinct: null takes
 * 1 byte, and an empty array takes 5 (the tag plus a zero length). The lift and lower overrides
 * forward to the interface defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalByteArray implements FfiConverterRustBuffer<byte[]> {
    public static final int $stable = 0;

    public static final FfiConverterOptionalByteArray INSTANCE = new FfiConverterOptionalByteArray();

    private FfiConverterOptionalByteArray() {
    }

    @Override
    public long allocationSize_I7RO_PI(byte[] value) {
        if (value == null) {
            return 1L;
        }
        // For example, a 10-byte array needs 1 tag byte + 4 length bytes + 10 payload bytes = 15.
        return 1 + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public byte[] read(ByteBuffer byteBuffer) {
        // Any nonzero tag means a length-prefixed array follows. A zero tag returns null without
        // reading further.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterByteArray.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(byte[] value, ByteBuffer byteBuffer) {
        if (value == null) {
            // Only the tag is written for null, matching the 1 byte counted by
            // allocationSize_I7RO_PI.
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag must precede the array, because read checks it before reading the length.
        byteBuffer.put((byte) 1);
        FfiConverterByteArray.INSTANCE.write(value, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(byte[] value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(byte[] value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public byte[] lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public byte[] liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }
}
