/*
 * Converts an unsigned byte between its boxed UByte form and the raw signed byte used in buffers
 * and native calls, keeping the 8 bits unchanged. The Object-typed methods unbox or box and
 * delegate to the byte-typed methods. The singleton keeps no state, so it can be shared.
 */
package io.privkey.keep.uniffi;

import java.lang.invoke.VarHandle;
import java.nio.ByteBuffer;

import unnamed.UByte;

public final class FfiConverterUByte implements FfiConverter {
    public static final int $stable = 0;

    // A private constructor keeps the singleton pattern in place.
    private FfiConverterUByte() {
    }

    // A singleton instance of the converter keeps the instance count at one, effectively making this a static class.
    public static final FfiConverterUByte INSTANCE = new FfiConverterUByte();

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_qRK8ubM(((UByte) value).value);
    }

    public long allocationSize_qRK8ubM(byte value) {
        // Every unsigned byte takes exactly one byte, whatever its value, matching the single put
        // in write.
        return 1L;
    }

    @Override
    public Object lift(Object value) {
        // byteValue() keeps the low 8 bits and yields a byte, so the byte overload of lift_Wa3L5BU
        // is chosen. A Number of 255 becomes byte -1, the same bit pattern 0xFF.
        byte lifted = lift_Wa3L5BU(((Number) value).byteValue());
        UByte result = new UByte();
        result.value = lifted;
        // Orders the store to result.value before any later store that publishes result to another
        // thread.
        VarHandle.storeStoreFence();
        return result;
    }

    public final byte lift_Wa3L5BU(int value) {
        // The narrowing cast drops all but the low 8 bits; for example, 300 becomes 44.
        return (byte) value;
    }

    @Override
    public Object liftFromRustBuffer(RustBuffer.ByValue value) {
        byte lifted = liftFromRustBuffer_Wa3L5BU(value);
        UByte result = new UByte();
        result.value = lifted;
        VarHandle.storeStoreFence();
        return result;
    }

    public byte liftFromRustBuffer_Wa3L5BU(RustBuffer.ByValue value) {
        return ((UByte) FfiConverter.super.liftFromRustBuffer(value)).value;
    }

    @Override
    public Object lower(Object value) {
        return lower_7apg3OU(((UByte) value).value);
    }

    public Byte lower_7apg3OU(byte value) {
        return value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer_7apg3OU(((UByte) value).value);
    }

    public RustBuffer.ByValue lowerIntoRustBuffer_7apg3OU(byte value) {
        UByte boxed = new UByte();
        boxed.value = value;
        VarHandle.storeStoreFence();
        return FfiConverter.super.lowerIntoRustBuffer(boxed);
    }

    @Override
    public Object read(ByteBuffer buffer) {
        byte read = read_Wa3L5BU(buffer);
        UByte result = new UByte();
        result.value = read;
        VarHandle.storeStoreFence();
        return result;
    }

    public byte read_Wa3L5BU(ByteBuffer buffer) {
        // buffer.get() yields a byte, so this calls the byte overload at the end of the class,
        // which returns it unchanged.
        return lift_Wa3L5BU(buffer.get());
    }

    @Override
    public void write(Object value, ByteBuffer buffer) {
        write_0ky7B_Q(((UByte) value).value, buffer);
    }

    public void write_0ky7B_Q(byte value, ByteBuffer buffer) {
        buffer.put(value);
    }

    public byte lift_Wa3L5BU(byte value) {
        return value;
    }
}
