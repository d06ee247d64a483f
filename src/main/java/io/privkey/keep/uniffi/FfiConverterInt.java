/*
 * Converts Java ints for the foreign boundary. lift and lower only box or unbox the value. read
 * and write move it as a 4-byte int in the ByteBuffer's byte order. Each Object-typed override
 * unboxes any Number with intValue and calls the matching int overload, and INSTANCE is the only
 * instance.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterInt implements FfiConverter {
    public static final int $stable = 0;

    public static final FfiConverterInt INSTANCE = new FfiConverterInt();

    private FfiConverterInt() {
    }

    @Override
    public Integer read(ByteBuffer byteBuffer) {
        return Integer.valueOf(byteBuffer.getInt());
    }

    @Override
    public void write(Object value, ByteBuffer byteBuffer) {
        // intValue narrows wider Numbers. A Long of 4294967301 (2^32 + 5) is written as 5.
        write(((Number) value).intValue(), byteBuffer);
    }

    public void write(int value, ByteBuffer byteBuffer) {
        byteBuffer.putInt(value);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        // The Object overload unboxes and delegates, and the size never depends on the value.
        return allocationSize_I7RO_PI_2(((Number) value).intValue());
    }

    public long allocationSize_I7RO_PI_2(int value) {
        // Fixed width: the argument is ignored and the answer is always 4.
        return 4L;
    }

    @Override
    public Object lift(Object value) {
        return lift(((Number) value).intValue());
    }

    public Integer lift(int value) {
        return Integer.valueOf(value);
    }

    @Override
    public Object lower(Object value) {
        // Any Number is accepted and narrowed to int before lowering.
        return lower(((Number) value).intValue());
    }

    public Integer lower(int value) {
        // Lowering is an identity apart from autoboxing.
        return value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer(((Number) value).intValue());
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(int value) {
        // The int is boxed here and passed to the interface default.
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Integer liftFromRustBuffer(RustBuffer.ByValue byValue) {
        // The cast assumes the default lift returns an Integer for this converter.
        return (Integer) FfiConverter.super.liftFromRustBuffer(byValue);
    }
}
