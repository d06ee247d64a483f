/*
 * Converts an enum to and from a byte buffer as a 4-byte int equal to its ordinal plus one. It
 * decodes by indexing values() with that int minus one, so reordering the constants changes which
 * value each stored int means.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

/**
 * FFI converter for [Nip55PermissionDecision]. Each value is written as its
 * 1-based ordinal in 4 bytes.
 */
public final class FfiConverterTypeNip55PermissionDecision implements FfiConverterRustBuffer<Nip55PermissionDecision> {
    public static final FfiConverterTypeNip55PermissionDecision INSTANCE = new FfiConverterTypeNip55PermissionDecision();

    private FfiConverterTypeNip55PermissionDecision() {}

    @Override
    public Nip55PermissionDecision read(ByteBuffer buf) {
        java.util.Objects.requireNonNull(buf, "buf");
        try {
            // For example, 1 selects values()[0]. A stored 0, a negative int or one past the
            // constant count gives an out-of-range index, which the catch below handles.
            return Nip55PermissionDecision.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // If failWithCause returns, read yields null instead of a value.
            IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    @Override
    public void write(Nip55PermissionDecision value, ByteBuffer buf) {
        java.util.Objects.requireNonNull(value, "value");
        java.util.Objects.requireNonNull(buf, "buf");
        buf.putInt(value.ordinal() + 1);
    }

    @Override
    public long allocationSize_I7RO_PI(Nip55PermissionDecision value) {
        java.util.Objects.requireNonNull(value, "value");
        // The size is a fixed 4 bytes whatever the value, matching the single putInt in write.
        return 4L;
    }
}
