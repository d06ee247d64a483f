/*
 * Maps an optional SignPolicySelection to bytes and back: a leading byte of 0 stands for null,
 * while 1 is followed by whatever FfiConverterTypeSignPolicySelection writes.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypeSignPolicySelection implements FfiConverterRustBuffer<SignPolicySelection> {

    public static final FfiConverterOptionalTypeSignPolicySelection INSTANCE = new FfiConverterOptionalTypeSignPolicySelection();

    private FfiConverterOptionalTypeSignPolicySelection() {
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public long allocationSize_I7RO_PI(SignPolicySelection value) {
        if (value == null) {
            // Null needs only the flag byte, as write puts nothing after the 0.
            return 1L;
        }
        return FfiConverterTypeSignPolicySelection.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public SignPolicySelection read(ByteBuffer byteBuffer) {
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypeSignPolicySelection.INSTANCE.read(byteBuffer);
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public void write(SignPolicySelection value, ByteBuffer byteBuffer) {
        if (value == null) {
            byteBuffer.put((byte) 0);
        } else {
            // The flag goes first so that read, which consumes one byte before anything else, sees
            // it before the inner value.
            byteBuffer.put((byte) 1);
            FfiConverterTypeSignPolicySelection.INSTANCE.write(value, byteBuffer);
        }
    }
}
