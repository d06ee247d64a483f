/*
 * Wraps FfiConverterTypePolicyInfo so that a PolicyInfo which may be null can cross the
 * byte-buffer boundary, with one leading flag byte marking absence (0) or presence (1).
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterOptionalTypePolicyInfo implements FfiConverterRustBuffer<PolicyInfo> {

    public static final FfiConverterOptionalTypePolicyInfo INSTANCE = new FfiConverterOptionalTypePolicyInfo();

    private FfiConverterOptionalTypePolicyInfo() {
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public long allocationSize_I7RO_PI(PolicyInfo value) {
        if (value == null) {
            // A null still costs one byte, because write always puts the 0 flag.
            return 1L;
        }
        return FfiConverterTypePolicyInfo.INSTANCE.allocationSize_I7RO_PI(value) + 1;
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public PolicyInfo read(ByteBuffer byteBuffer) {
        if (byteBuffer.get() == 0) {
            return null;
        }
        return FfiConverterTypePolicyInfo.INSTANCE.read(byteBuffer);
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public void write(PolicyInfo value, ByteBuffer byteBuffer) {
        if (value == null) {
            byteBuffer.put((byte) 0);
        } else {
            // Flag 1 must come before the inner bytes, since read checks it before delegating.
            byteBuffer.put((byte) 1);
            FfiConverterTypePolicyInfo.INSTANCE.write(value, byteBuffer);
        }
    }
}
