/*
 * Lets a SignRequestMetadata that may be null pass through a ByteBuffer by tagging it with one
 * presence byte and handing the value itself to FfiConverterTypeSignRequestMetadata.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSignRequestMetadata implements FfiConverterRustBuffer<SignRequestMetadata> {

    public static final FfiConverterOptionalTypeSignRequestMetadata INSTANCE = new FfiConverterOptionalTypeSignRequestMetadata();

    private FfiConverterOptionalTypeSignRequestMetadata() {
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public long allocationSize_I7RO_PI(SignRequestMetadata value) {
        if (value == null) {
            return 1L;
        }
        // Adds the flag byte to the inner size so the figure matches write exactly, so 30 inner
        // bytes yield 31.
        return FfiConverterTypeSignRequestMetadata.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public SignRequestMetadata read(ByteBuffer byteBuffer) {
        // Only a 0 byte yields null, and 1 or any other nonzero byte reads an inner value.
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeSignRequestMetadata.INSTANCE.read(byteBuffer);
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public void write(SignRequestMetadata value, ByteBuffer byteBuffer) {
        if (value == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            FfiConverterTypeSignRequestMetadata.INSTANCE.write(value, byteBuffer);
        }
    }
}
