/*
 * Carries a nullable StoredShareInfo across the byte-buffer boundary using a one-byte tag (0
 * absent, 1 present) placed before FfiConverterTypeStoredShareInfo's encoding.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeStoredShareInfo implements FfiConverterRustBuffer<StoredShareInfo> {

    public static final FfiConverterOptionalTypeStoredShareInfo INSTANCE = new FfiConverterOptionalTypeStoredShareInfo();

    private FfiConverterOptionalTypeStoredShareInfo() {
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public long allocationSize_I7RO_PI(StoredShareInfo value) {
        if (value == null) {
            return 1L;
        }
        // The size equals the inner size plus one for the tag, so 25 inner bytes give 26.
        return FfiConverterTypeStoredShareInfo.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public StoredShareInfo read(ByteBuffer byteBuffer) {
        // The tag is consumed here, which leaves the buffer at the inner value when one is
        // present, and nonzero tags other than 1 also count as present.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeStoredShareInfo.INSTANCE.read(byteBuffer);
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public void write(StoredShareInfo value, ByteBuffer byteBuffer) {
        if (value == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            FfiConverterTypeStoredShareInfo.INSTANCE.write(value, byteBuffer);
        }
    }
}
