/*
 * Handles a nullable ShareMetadataInfo at the byte-buffer boundary by adding a one-byte presence
 * tag around FfiConverterTypeShareMetadataInfo, keeping size, write and read in step.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeShareMetadataInfo implements FfiConverterRustBuffer<ShareMetadataInfo> {

    public static final FfiConverterOptionalTypeShareMetadataInfo INSTANCE = new FfiConverterOptionalTypeShareMetadataInfo();

    private FfiConverterOptionalTypeShareMetadataInfo() {
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public long allocationSize_I7RO_PI(ShareMetadataInfo value) {
        if (value == null) {
            return 1L;
        }
        // For a present value the size is one more than the inner size, so 12 inner bytes give 13,
        // while null gives 1.
        return FfiConverterTypeShareMetadataInfo.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public ShareMetadataInfo read(ByteBuffer byteBuffer) {
        // Zero means absent, and any other byte falls through to the inner reader.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeShareMetadataInfo.INSTANCE.read(byteBuffer);
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public void write(ShareMetadataInfo value, ByteBuffer byteBuffer) {
        if (value == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            FfiConverterTypeShareMetadataInfo.INSTANCE.write(value, byteBuffer);
        }
    }
}
