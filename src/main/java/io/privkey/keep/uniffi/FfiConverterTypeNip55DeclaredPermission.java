/*
 * Converts a declared permission to and from a byte buffer as its request type followed by an
 * optional int kind. read, write and allocationSize_I7RO_PI all use that two-field order with no
 * tag in front.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * FFI converter for [Nip55DeclaredPermission]. Reads and writes the record field by field
 * in a [RustBuffer].
 */
public final class FfiConverterTypeNip55DeclaredPermission implements FfiConverterRustBuffer<Nip55DeclaredPermission> {
    public static final FfiConverterTypeNip55DeclaredPermission INSTANCE = new FfiConverterTypeNip55DeclaredPermission();

    private FfiConverterTypeNip55DeclaredPermission() {}

    @Override
    public Nip55DeclaredPermission read(ByteBuffer buf) {
        java.util.Objects.requireNonNull(buf, "buf");
        // Arguments are evaluated left to right, so the request-type bytes are consumed before the
        // optional kind.
        return new Nip55DeclaredPermission(
                FfiConverterTypeNip55RequestType.INSTANCE.read(buf),
                FfiConverterOptionalInt.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(Nip55DeclaredPermission value) {
        java.util.Objects.requireNonNull(value, "value");
        // The size is the request type's size plus the optional int's size; there is no extra
        // header.
        long sz = 0;
        sz += FfiConverterTypeNip55RequestType.INSTANCE.allocationSize_I7RO_PI(value.getRequestType());
        sz += FfiConverterOptionalInt.INSTANCE.allocationSize_I7RO_PI(value.getKind());
        return sz;
    }

    @Override
    public void write(Nip55DeclaredPermission value, ByteBuffer buf) {
        java.util.Objects.requireNonNull(value, "value");
        java.util.Objects.requireNonNull(buf, "buf");
        FfiConverterTypeNip55RequestType.INSTANCE.write(value.getRequestType(), buf);
        FfiConverterOptionalInt.INSTANCE.write(value.getKind(), buf);
    }
}
