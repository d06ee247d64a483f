/*
 * Converts an unsigned 64-bit value between its ULong wrapper and a raw long for byte buffers and
 * native calls, keeping all 64 bits as they are. The Object-typed methods unwrap or wrap and hand
 * off to the long-typed ones.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.ULong;

public final class FfiConverterULong implements FfiConverter {
    public static final int $stable = 0;

    // A private constructor keeps the singleton pattern in place.
    private FfiConverterULong() {
    }

    // A singleton instance of the converter keeps the instance count at one, effectively making this a static class.
    public static final FfiConverterULong INSTANCE = new FfiConverterULong();

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_PUiSbYQ(((ULong) value).value);
    }

    public long allocationSize_PUiSbYQ(long value) {
        // Each value takes a fixed 8 bytes, matching putLong in write; record converters add this
        // constant when summing sizes.
        return 8L;
    }

    @Override
    public Object lift(Object value) {
        // The unsigned maximum 18446744073709551615 travels as long -1. Only the bit pattern
        // matters here, and no range check is made.
        return ULong.fromLong(lift_I7RO_PI(((Number) value).longValue()));
    }

    public long lift_I7RO_PI(long value) {
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return ULong.fromLong(liftFromRustBuffer_I7RO_PI(value));
    }

    public long liftFromRustBuffer_I7RO_PI(RustBuffer.ByValue value) {
        return ((ULong) FfiConverter.super.liftFromRustBuffer(value)).value;
    }

    @Override
    public Object lower(Object value) {
        return lower_VKZWuLQ(((ULong) value).value);
    }

    public Long lower_VKZWuLQ(long value) {
        return value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_VKZWuLQ(((ULong) value).value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_VKZWuLQ(long value) {
        return FfiConverter.super.lowerIntoRustBuffer(ULong.fromLong(value));
    }

    @Override
    public Object read(ByteBuffer buffer) {
        return ULong.fromLong(read_I7RO_PI(buffer));
    }

    public long read_I7RO_PI(ByteBuffer buffer) {
        // getLong reads eight bytes in the buffer's byte order and advances the position by 8.
        // write uses putLong, so a round trip through one buffer returns the same bits.
        return lift_I7RO_PI(buffer.getLong());
    }

    @Override
    public void write(Object value, ByteBuffer buffer) {
        write_4PLdz1A(((ULong) value).value, buffer);
    }

    public void write_4PLdz1A(long value, ByteBuffer buffer) {
        buffer.putLong(value);
    }
}
