/*
 * Encodes a nullable Nip55StoredPermission into a byte buffer and back by putting a one-byte
 * presence flag before the encoding done by FfiConverterTypeNip55StoredPermission.
 * allocationSize_I7RO_PI, write and read must agree on that layout: a null is the flag byte alone,
 * and a value is the flag followed by the inner bytes.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeNip55StoredPermission implements FfiConverterRustBuffer<Nip55StoredPermission> {

    public static final FfiConverterOptionalTypeNip55StoredPermission INSTANCE = new FfiConverterOptionalTypeNip55StoredPermission();

    private FfiConverterOptionalTypeNip55StoredPermission() {
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public long allocationSize_I7RO_PI(Nip55StoredPermission value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeNip55StoredPermission.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public Nip55StoredPermission read(ByteBuffer byteBuffer) {
        // Any nonzero flag byte counts as present, not only the 1 that write emits.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeNip55StoredPermission.INSTANCE.read(byteBuffer);
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public void write(Nip55StoredPermission value, ByteBuffer byteBuffer) {
        if (value == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            FfiConverterTypeNip55StoredPermission.INSTANCE.write(value, byteBuffer);
        }
    }
}
