/*
 * Encodes a nullable AutoSignDecision as a presence tag byte. The tag is 0 for null, or 1 followed
 * by FfiConverterTypeAutoSignDecision's encoding. read, write and allocationSize_I7RO_PI must
 * agree on this tag-then-payload layout. The lift and lower overrides forward to the
 * FfiConverterRustBuffer defaults, and INSTANCE is the only instance.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeAutoSignDecision implements FfiConverterRustBuffer<AutoSignDecision> {
    public static final int $stable = 0;

    public static final FfiConverterOptionalTypeAutoSignDecision INSTANCE = new FfiConverterOptionalTypeAutoSignDecision();

    private FfiConverterOptionalTypeAutoSignDecision() {
    }

    @Override
    public long allocationSize_I7RO_PI(AutoSignDecision value) {
        if (value == null) {
            return 1L;
        }
        // One tag byte plus the inner converter's size for the value, and 1 for null.
        return 1 + FfiConverterTypeAutoSignDecision.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public AutoSignDecision read(ByteBuffer byteBuffer) {
        // Any nonzero tag means an encoded decision follows. A zero tag returns null without
        // reading the payload.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeAutoSignDecision.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(AutoSignDecision autoSignDecision, ByteBuffer byteBuffer) {
        if (autoSignDecision == null) {
            // Null writes only the zero tag, matching the 1 byte counted above.
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag must come before the payload so that read can branch on it first.
        byteBuffer.put((byte) 1);
        FfiConverterTypeAutoSignDecision.INSTANCE.write(autoSignDecision, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(AutoSignDecision autoSignDecision) {
        return FfiConverterRustBuffer.super.lower(autoSignDecision);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AutoSignDecision autoSignDecision) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(autoSignDecision);
    }

    @Override
    public AutoSignDecision lift(RustBuffer.ByValue byValue) {
        // Lifting goes through the interface default, which reaches the tag-aware read above.
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public AutoSignDecision liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }
}
