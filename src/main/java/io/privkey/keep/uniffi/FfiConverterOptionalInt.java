/*
 * Encodes a nullable Integer as a presence tag byte. The tag is 0 for null, or 1 followed by the
 * 4-byte int that FfiConverterInt writes. read, write and allocationSize_I7RO_PI follow this same
 * layout. The lift and lower overrides forward to the FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalInt implements FfiConverterRustBuffer<Integer> {
    public static final int $stable = 0;

    public static final FfiConverterOptionalInt INSTANCE = new FfiConverterOptionalInt();

    private FfiConverterOptionalInt() {
    }

    @Override
    public long allocationSize_I7RO_PI(Integer value) {
        if (value == null) {
            return 1L;
        }
        // A present value costs 1 tag byte + 4 int bytes = 5, and null costs 1.
        return 1 + FfiConverterInt.INSTANCE.allocationSize_I7RO_PI_2(value.intValue());
    }

    @Override
    public Integer read(ByteBuffer byteBuffer) {
        // Any nonzero tag means an int follows. A zero tag returns null and leaves the next 4
        // bytes unread.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return Integer.valueOf(FfiConverterInt.INSTANCE.read(byteBuffer));
    }

    @Override
    public void write(Integer value, ByteBuffer byteBuffer) {
        if (value == null) {
            // Null writes only the zero tag, so the reader must not expect a payload.
            byteBuffer.put((byte) 0);
            return;
        }
        byteBuffer.put((byte) 1);
        // The value is known to be non-null here, so unboxing cannot throw.
        FfiConverterInt.INSTANCE.write(value.intValue(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(Integer value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Integer value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Integer lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public Integer liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }
}
