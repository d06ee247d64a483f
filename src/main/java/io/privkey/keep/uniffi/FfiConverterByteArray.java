/*
 * Serializes byte arrays as a 4-byte int length prefix followed by the raw bytes. read and write
 * mirror each other, and allocationSize_I7RO_PI reports the same layout's size. The lift and lower
 * overrides forward to the FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterByteArray implements FfiConverterRustBuffer<byte[]> {
    public static final int $stable = 0;

    public static final FfiConverterByteArray INSTANCE = new FfiConverterByteArray();

    private FfiConverterByteArray() {
    }

    @Override
    public long allocationSize_I7RO_PI(byte[] value) {
        // Four bytes for the length prefix plus one per byte, so a 10-byte array needs 14. The
        // long literal keeps the sum in long arithmetic.
        return value.length + 4L;
    }

    @Override
    public byte[] read(ByteBuffer byteBuffer) {
        // The prefix is read first and sizes the array, then get fills it and advances the buffer
        // past the payload.
        byte[] value = new byte[byteBuffer.getInt()];
        byteBuffer.get(value);
        return value;
    }

    @Override
    public void write(byte[] value, ByteBuffer byteBuffer) {
        // The length must come before the payload, because read consumes it first.
        byteBuffer.putInt(value.length);
        byteBuffer.put(value);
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
