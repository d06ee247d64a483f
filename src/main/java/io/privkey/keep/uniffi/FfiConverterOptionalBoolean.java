/*
 * Encodes a nullable Boolean as a one-byte presence tag. The tag is 0 for null, or 1 followed by
 * the value's FfiConverterBoolean encoding. read, write and allocationSize_I7RO_PI must agree on
 * this tag-then-payload layout. The lift and lower overrides forward to the FfiConverterRustBuffer
 * defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalBoolean implements FfiConverterRustBuffer<Boolean> {
    public static final int $stable = 0;

    public static final FfiConverterOptionalBoolean INSTANCE = new FfiConverterOptionalBoolean();

    private FfiConverterOptionalBoolean() {
    }

    @Override
    public long allocationSize_I7RO_PI(Boolean bool) {
        if (bool == null) {
            // Null costs only the tag byte.
            return 1;
        }
        // One tag byte plus whatever FfiConverterBoolean reports for the value.
        return 1 + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(bool.booleanValue());
    }

    @Override
    public Boolean read(ByteBuffer byteBuffer) {
        // Any nonzero tag counts as present, not just 1. A zero tag stops reading, so no payload
        // bytes are consumed.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return Boolean.valueOf(FfiConverterBoolean.INSTANCE.read(byteBuffer));
    }

    @Override
    public void write(Boolean bool, ByteBuffer byteBuffer) {
        if (bool == null) {
            // The tag alone marks null, and nothing follows it.
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag goes first so that read can decide whether a payload follows before consuming
        // it.
        byteBuffer.put((byte) 1);
        FfiConverterBoolean.INSTANCE.write(bool.booleanValue(), byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(Boolean bool) {
        return FfiConverterRustBuffer.super.lower(bool);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Boolean bool) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(bool);
    }

    @Override
    public Boolean lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public Boolean liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }
}
