/*
 * Converts an unsigned 16-bit value between its UnsignedShort wrapper and a raw short for byte
 * buffers and native calls, keeping the 16 bits unchanged. The Object-typed methods unwrap or wrap
 * and delegate to the short-typed methods. Of the two lift_BwKQO78 overloads, one narrows an int
 * and the other passes a short through.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.UnsignedShort;

public final class FfiConverterUShort implements FfiConverter {
    public static final int $stable = 0;

    // A private constructor keeps the singleton pattern in place.
    private FfiConverterUShort() {
    }

    // A singleton instance of the converter keeps the instance count at one, effectively making this a static class.
    public static final FfiConverterUShort INSTANCE = new FfiConverterUShort();

    public long allocationSize_AGRhNks(short value) {
        // Every value takes 2 bytes, matching putShort in write.
        return 2L;
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_AGRhNks(((UnsignedShort) value).value);
    }

    @Override
    public Object lift(Object value) {
        // shortValue() yields a short, so the pass-through overload at the end of the class is
        // picked; an unsigned 65535 arrives as -1 with the same bits.
        return UnsignedShort.fromShort(lift_BwKQO78(((Number) value).shortValue()));
    }

    public final short lift_BwKQO78(int value) {
        // The cast keeps the low 16 bits; for example, 70000 becomes 4464.
        return (short) value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        return UnsignedShort.fromShort(liftFromRustBuffer_BwKQO78(value));
    }

    public short liftFromRustBuffer_BwKQO78(RustBuffer.ByValue value) {
        return ((UnsignedShort) FfiConverter.super.liftFromRustBuffer(value)).value;
    }

    @Override
    public Object lower(Object value) {
        return lower_xj2QHRw(((UnsignedShort) value).value);
    }

    public Short lower_xj2QHRw(short value) {
        return value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_xj2QHRw(((UnsignedShort) value).value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_xj2QHRw(short value) {
        return FfiConverter.super.lowerIntoRustBuffer(UnsignedShort.fromShort(value));
    }

    @Override
    public Object read(ByteBuffer buffer) {
        return UnsignedShort.fromShort(read_BwKQO78(buffer));
    }

    public short read_BwKQO78(ByteBuffer buffer) {
        // getShort returns a short, so this also resolves to the pass-through overload; it
        // advances the position by 2.
        return lift_BwKQO78(buffer.getShort());
    }

    @Override
    public void write(Object value, ByteBuffer buffer) {
        write_vckuEUM(((UnsignedShort) value).value, buffer);
    }

    public void write_vckuEUM(short value, ByteBuffer buffer) {
        buffer.putShort(value);
    }

    public short lift_BwKQO78(short value) {
        return value;
    }
}
