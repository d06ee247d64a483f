/*
 * Encodes a nullable Nip55PermissionDecision as a presence tag byte. The tag is 0 for null, or 1
 * followed by FfiConverterTypeNip55PermissionDecision's encoding. read, write and
 * allocationSize_I7RO_PI must agree on this tag-then-payload layout. The lift and lower overrides
 * forward to the FfiConverterRustBuffer defaults, and INSTANCE is the only instance.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeNip55PermissionDecision implements FfiConverterRustBuffer<Nip55PermissionDecision> {
    public static final int $stable = 0;

    public static final FfiConverterOptionalTypeNip55PermissionDecision INSTANCE = new FfiConverterOptionalTypeNip55PermissionDecision();

    private FfiConverterOptionalTypeNip55PermissionDecision() {
    }

    @Override
    public long allocationSize_I7RO_PI(Nip55PermissionDecision value) {
        if (value == null) {
            return 1L;
        }
        // One tag byte plus the inner converter's size for the value, and exactly 1 for null.
        return 1 + FfiConverterTypeNip55PermissionDecision.INSTANCE.allocationSize_I7RO_PI(value);
    }

    @Override
    public Nip55PermissionDecision read(ByteBuffer byteBuffer) {
        // Any nonzero tag means an encoded decision follows. A zero tag returns null and consumes
        // only that byte.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeNip55PermissionDecision.INSTANCE.read(byteBuffer);
    }

    @Override
    public void write(Nip55PermissionDecision nip55PermissionDecision, ByteBuffer byteBuffer) {
        if (nip55PermissionDecision == null) {
            // Null writes only the zero tag, matching the 1 byte counted by
            // allocationSize_I7RO_PI.
            byteBuffer.put((byte) 0);
            return;
        }
        // The tag must precede the payload, because read checks it before decoding.
        byteBuffer.put((byte) 1);
        FfiConverterTypeNip55PermissionDecision.INSTANCE.write(nip55PermissionDecision, byteBuffer);
    }

    @Override
    public RustBuffer.ByValue lower(Nip55PermissionDecision nip55PermissionDecision) {
        return FfiConverterRustBuffer.super.lower(nip55PermissionDecision);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Nip55PermissionDecision nip55PermissionDecision) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(nip55PermissionDecision);
    }

    @Override
    public Nip55PermissionDecision lift(RustBuffer.ByValue byValue) {
        // Lifting goes through the interface default, which reaches the tag-aware read above.
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public Nip55PermissionDecision liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }
}
