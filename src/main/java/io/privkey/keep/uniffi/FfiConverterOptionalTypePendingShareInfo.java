/*
 * Converts an optional PendingShareInfo to and from a ByteBuffer by putting a flag byte (0 for
 * null, 1 for a value) ahead of what FfiConverterTypePendingShareInfo reads and writes.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypePendingShareInfo implements FfiConverterRustBuffer<PendingShareInfo> {

    public static final FfiConverterOptionalTypePendingShareInfo INSTANCE = new FfiConverterOptionalTypePendingShareInfo();

    private FfiConverterOptionalTypePendingShareInfo() {
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public long allocationSize_I7RO_PI(PendingShareInfo value) {
        if (value == null) {
            return 1L;
        }
        // The size is the inner encoding plus the flag byte, so an inner size of 40 gives 41,
        // which matches the bytes write produces.
        return FfiConverterTypePendingShareInfo.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public PendingShareInfo read(ByteBuffer byteBuffer) {
        // The flag byte is consumed first, so the inner read starts at the value itself.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypePendingShareInfo.INSTANCE.read(byteBuffer);
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public void write(PendingShareInfo value, ByteBuffer byteBuffer) {
        if (value == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            FfiConverterTypePendingShareInfo.INSTANCE.write(value, byteBuffer);
        }
    }
}
