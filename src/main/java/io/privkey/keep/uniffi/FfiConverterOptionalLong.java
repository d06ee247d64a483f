/*
 * Encodes a nullable Long as a presence tag byte. The tag is 0 for null, or 1 followed by the
 * 8-byte long that FfiConverterLong writes. read, write and allocationSize_I7RO_PI share this
 * layout. The lift and lower overrides forward to the FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalLong implements FfiConverterRustBuffer<Long> {
    public static final int $stable = 0;

    public static final FfiConverterOptionalLong INSTANCE = new FfiConverterOptionalLong();

    private FfiConverterOptionalLong() {
    }

    @Override
    public long allocationSize_I7RO_PI(Long value) {
        if (value == null) {
            return 1L;
        }
        // A present value costs 1 tag byte + 8 long bytes = 9, and null costs 1.
        return 1 + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.longValue());
    }

    @Override
    public Long read(ByteBuffer byteBuffer) {
        // Any nonzero tag means a long follows. A zero tag returns null without consuming more
        // bytes.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return Long.valueOf(FfiConverterLong.INSTANCE.read(byteBuffer));
    }

    @Override
    public void write(Long value, ByteBuffer byteBuffer) {
        if (value == null) {
            // Null writes only the zero tag byte.
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        // The value is non-null on this path, so longValue cannot throw.
        FfiConverterLong.INSTANCE.write(value.longValue(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(Long value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Long value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Long lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public Long liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }
}
