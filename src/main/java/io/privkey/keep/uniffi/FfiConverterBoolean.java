/*
 * Converts booleans to and from a single byte for the native layer: true becomes 1, false becomes
 * 0, and reading accepts any nonzero byte as true. The Object overloads cast their argument and
 * pass it to the primitive versions.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterBoolean implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterBoolean INSTANCE = new FfiConverterBoolean();

    private FfiConverterBoolean() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        // Unboxing means a non-Boolean argument throws ClassCastException and a null throws
        // NullPointerException.
        return allocationSize_I7RO_PI_2(((Boolean) value).booleanValue());
    }

    @Override
    public Object lift(Object value) {
        return lift(((Number) value).byteValue());
    }

    @Override
    public Boolean liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (Boolean) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public Object lower(Object value) {
        return lower(((Boolean) value).booleanValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer(((Boolean) value).booleanValue());
    }

    @Override
    public void write(Object value, ByteBuffer byteBuffer) {
        write(((Boolean) value).booleanValue(), byteBuffer);
    }

    public long allocationSize_I7RO_PI_2(boolean value) {
        return 1L;
    }

    public Boolean lift(byte value) {
        // Any nonzero byte is true, so reading 2 or -1 gives true, not only reading 1.
        return value != 0;
    }

    @Override
    public Boolean read(ByteBuffer buf) {
        return lift(buf.get());
    }

    public void write(boolean v, ByteBuffer buf) {
        buf.put(lower(v).byteValue());
    }

    /**
     * Returns a boxed Byte; write() unboxes it and puts one byte into the buffer, advancing it by
     * 1.
     */
    public Byte lower(boolean value) {
        return value ? (byte) 1 : (byte) 0;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(boolean value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
}
