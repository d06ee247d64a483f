/*
 * Converts an unsigned 32-bit value between its UInt wrapper and the raw int used in byte buffers
 * and native calls, carrying the bits unchanged. The Object-typed methods unwrap or wrap and
 * delegate to the int-typed methods.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.UInt;

public final class FfiConverterUInt implements FfiConverter {
    public static final int $stable = 0;

    // A private constructor keeps the singleton pattern in place.
    private FfiConverterUInt() {
    }

    // A singleton instance of the converter keeps the instance count at one, effectively making this a static class.
    public static final FfiConverterUInt INSTANCE = new FfiConverterUInt();

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_j8A87jM(((UInt) value).value);
    }

    public long allocationSize_j8A87jM(int value) {
        // Any value takes a fixed 4 bytes, matching the single putInt in write.
        return 4L;
    }

    @Override
    public Object lift(Object value) {
        // intValue() keeps the low 32 bits, so an unsigned 4294967295 arrives as -1 with the same
        // bits.
        return UInt.fromInt(lift_OGnWXxg(((Number) value).intValue()));
    }

    public int lift_OGnWXxg(int value) {
        return value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return UInt.fromInt(liftFromRustBuffer_OGnWXxg(value));
    }

    public int liftFromRustBuffer_OGnWXxg(RustBuffer.ByValue value) {
        return ((UInt) FfiConverter.super.liftFromRustBuffer(value)).value;
    }

    @Override
    public Object lower(Object value) {
        return lower_WZ4Q5Ns(((UInt) value).value);
    }

    public Integer lower_WZ4Q5Ns(int value) {
        return value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_WZ4Q5Ns(((UInt) value).value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_WZ4Q5Ns(int value) {
        return FfiConverter.super.lowerIntoRustBuffer(UInt.fromInt(value));
    }

    @Override
    public Object read(ByteBuffer buffer) {
        return UInt.fromInt(read_OGnWXxg(buffer));
    }

    public int read_OGnWXxg(ByteBuffer buffer) {
        // getInt reads four bytes in the buffer's current byte order and advances the position by
        // 4. That order is big-endian unless the buffer was set otherwise.
        return lift_OGnWXxg(buffer.getInt());
    }

    @Override
    public void write(Object value, ByteBuffer buffer) {
        write_qim9Vi0(((UInt) value).value, buffer);
    }

    public void write_qim9Vi0(int value, ByteBuffer buffer) {
        buffer.putInt(value);
    }
}
