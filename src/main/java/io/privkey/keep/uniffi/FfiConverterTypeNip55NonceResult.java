/*
 * Converts a three-case result to and from a byte buffer as a 4-byte tag (1 Valid, 2 Invalid, 3
 * Expired) followed by any case fields. Only Valid carries a payload, a package-name string.
 * Invalid and Expired come back as their shared INSTANCE objects. read, write and
 * allocationSize_I7RO_PI must agree on these tag numbers.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

/**
 * FFI converter for [Nip55NonceResult]. Each variant is written as a 4-byte tag
 * followed by its fields in a [RustBuffer].
 */
public final class FfiConverterTypeNip55NonceResult implements FfiConverterRustBuffer<Nip55NonceResult> {
    public static final FfiConverterTypeNip55NonceResult INSTANCE = new FfiConverterTypeNip55NonceResult();

    private FfiConverterTypeNip55NonceResult() {}

    @Override
    public Nip55NonceResult read(ByteBuffer buf) {
        java.util.Objects.requireNonNull(buf, "buf");
        // getInt consumes the 4-byte tag, so the Valid string is read from the bytes right after
        // it.
        return switch (buf.getInt()) {
            case 1 -> new Nip55NonceResult.Valid(
                    FfiConverterString.INSTANCE.read(buf)
                    );
            case 2 -> Nip55NonceResult.Invalid.INSTANCE;
            case 3 -> Nip55NonceResult.Expired.INSTANCE;
            // An unknown tag is passed to IllegalStateReporter.report; if that call returns, read
            // yields null.
            default -> {
                IllegalStateReporter.report("invalid enum value, something is very wrong!!");
                yield null;
            }
        };
    }

    @Override
    public long allocationSize_I7RO_PI(Nip55NonceResult value) {
        java.util.Objects.requireNonNull(value, "value");

        // Counts the 4 tag bytes first, so Invalid and Expired size to exactly 4 and Valid to 4
        // plus the string's size.
        long sz = 4L;
        switch (value) {
            case Nip55NonceResult.Valid variant -> {

                sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(variant.getPackageName());
            }
            case Nip55NonceResult.Invalid variant -> {
            }
            case Nip55NonceResult.Expired variant -> {
            }
            // If noWhenBranchMatched returns for an unmatched value, the size is 0, not the 4
            // already counted.
            default -> {
                IllegalStateReporter.noWhenBranchMatched();
                return 0L;
            }
        }
        return sz;
    }

    @Override
    public void write(Nip55NonceResult value, ByteBuffer buf) {
        java.util.Objects.requireNonNull(value, "value");
        java.util.Objects.requireNonNull(buf, "buf");

        switch (value) {
            case Nip55NonceResult.Valid variant -> {
                buf.putInt(1);
                FfiConverterString.INSTANCE.write(variant.getPackageName(), buf);
            }
            case Nip55NonceResult.Invalid variant -> buf.putInt(2);
            case Nip55NonceResult.Expired variant -> buf.putInt(3);
            // For an unmatched value no tag is written, so the buffer is left unchanged if
            // noWhenBranchMatched returns.
            default -> IllegalStateReporter.noWhenBranchMatched();
        }
    }
}
