/*
 * Converts Java longs for the foreign boundary. lift and lower only box or unbox the value. read
 * and write move it as an 8-byte long in the ByteBuffer's byte order. Each Object-typed override
 * unboxes any Number with longValue and calls the matching long overload, and INSTANCE is the only
 * instance.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterLong implements FfiConverter {
    public static final int $stable = 0;

    public static final FfiConverterLong INSTANCE = new FfiConverterLong();

    private FfiConverterLong() {
    }

    @Override
    public Long read(ByteBuffer byteBuffer) {
        return Long.valueOf(byteBuffer.getLong());
    }

    @Override
    public void write(Object value, ByteBuffer byteBuffer) {
        // longValue truncates fractional Numbers, so a Double of 3.9 is written as 3.
        write(((Number) value).longValue(), byteBuffer);
    }

    public void write(long value, ByteBuffer byteBuffer) {
        // Always writes exactly 8 bytes, matching allocationSize_I7RO_PI_2.
        byteBuffer.putLong(value);
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI_2(((Number) value).longValue());
    }

    public long allocationSize_I7RO_PI_2(long value) {
        // Fixed width: the argument is ignored and the answer is always 8.
        return 8L;
    }

    @Override
    public Object lift(Object value) {
        // Any Number is accepted as the raw value and widened or truncated to long.
        return lift(((Number) value).longValue());
    }

    public Long lift(long value) {
        return Long.valueOf(value);
    }

    @Override
    public Object lower(Object value) {
        return lower(((Number) value).longValue());
    }

    public Long lower(long value) {
        // Lowering is an identity apart from autoboxing.
        return value;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer(((Number) value).longValue());
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(long value) {
        // The long is boxed here and passed to the interface default.
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Long liftFromRustBuffer(RustBuffer.ByValue byValue) {
        // The cast assumes the default lift returns a Long for this converter.
        return (Long) FfiConverter.super.liftFromRustBuffer(byValue);
    }
}
