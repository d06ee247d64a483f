/*
 * Serializes an optional ShareInfo: null becomes a single 0 byte, and a value becomes a 1 byte
 * followed by FfiConverterTypeShareInfo's encoding, which read reverses in the same order.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeShareInfo implements FfiConverterRustBuffer<ShareInfo> {

    /**
     * The constructor is private, so this shared instance is the only one, and it holds no state.
     */
    public static final FfiConverterOptionalTypeShareInfo INSTANCE = new FfiConverterOptionalTypeShareInfo();

    private FfiConverterOptionalTypeShareInfo() {
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public long allocationSize_I7RO_PI(ShareInfo value) {
        if (value == null) {
            return 1L;
        }
        return FfiConverterTypeShareInfo.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public ShareInfo read(ByteBuffer byteBuffer) {
        // Reading the flag always moves the buffer forward one byte, even for null.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeShareInfo.INSTANCE.read(byteBuffer);
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public void write(ShareInfo value, ByteBuffer byteBuffer) {
        if (value == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            FfiConverterTypeShareInfo.INSTANCE.write(value, byteBuffer);
        }
    }
}
