/*
 * Encodes a nullable String as a presence tag byte. The tag is 0 for null, or 1 followed by
 * FfiConverterString's encoding. read, write and allocationSize_I7RO_PI share this layout. The
 * lift and lower overrides forward to the FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalString implements FfiConverterRustBuffer<String> {
    public static final int $stable = 0;

    public static final FfiConverterOptionalString INSTANCE = new FfiConverterOptionalString();

    private FfiConverterOptionalString() {
    }

    @Override
    public long allocationSize_I7RO_PI(String value) {
        if (value == null) {
            return 1L;
        }
        // One more than FfiConverterString's size for the value, and exactly 1 for null.
        return 1 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public String read(ByteBuffer byteBuffer) {
        // Any nonzero tag means a string encoding follows. A zero tag returns null without
        // consuming more bytes.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterString.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(String value, ByteBuffer byteBuffer) {
        if (value == null) {
            // Null writes only the zero tag byte.
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag comes first so that read can decide before decoding the string.
        byteBuffer.put((byte) 1);
        FfiConverterString.INSTANCE.write(value, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(String value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public String lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public String liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }
}
