/*
 * Encodes an optional ULong as a flag byte followed, when present, by its underlying long written
 * through FfiConverterULong, and read rebuilds the ULong with ULong.fromLong.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.ULong;

public final class FfiConverterOptionalULong implements FfiConverterRustBuffer<ULong> {

    public static final FfiConverterOptionalULong INSTANCE = new FfiConverterOptionalULong();

    private FfiConverterOptionalULong() {
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public long allocationSize_I7RO_PI(ULong value) {
        if (value == null) {
            return 1L;
        }
        // The size is FfiConverterULong's figure for the raw long plus the one flag byte.
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.value) + 1;
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public ULong read(ByteBuffer byteBuffer) {
        if (byteBuffer.get() == 0) {
            return null;
        }
        return ULong.fromLong(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer));
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public void write(ULong value, ByteBuffer byteBuffer) {
        if (value == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            // Only the raw long in value.value is written, which matches what read unwraps.
            FfiConverterULong.INSTANCE.write_4PLdz1A(value.value, byteBuffer);
        }
    }
}
