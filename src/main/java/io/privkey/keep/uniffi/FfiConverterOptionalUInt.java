/*
 * Encodes an optional UInt as a flag byte followed, when present, by the raw int kept in its value
 * field, with FfiConverterUInt handling the number itself.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.UInt;

public final class FfiConverterOptionalUInt implements FfiConverterRustBuffer<UInt> {

    public static final FfiConverterOptionalUInt INSTANCE = new FfiConverterOptionalUInt();

    private FfiConverterOptionalUInt() {
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public long allocationSize_I7RO_PI(UInt value) {
        if (value == null) {
            return 1L;
        }
        // The size passes value.value, the underlying int, to FfiConverterUInt and adds the flag
        // byte.
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.value) + 1;
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public UInt read(ByteBuffer byteBuffer) {
        if (byteBuffer.get() == 0) {
            return null;
        }
        // The int read back is wrapped with UInt.fromInt, so callers receive a UInt again.
        return UInt.fromInt(FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer));
    }

    @Override // io.privkey.keep.uniffi.FfiConverterRustBuffer
    public void write(UInt value, ByteBuffer byteBuffer) {
        if (value == null) {
            byteBuffer.put((byte) 0);
        } else {
            byteBuffer.put((byte) 1);
            FfiConverterUInt.INSTANCE.write_qim9Vi0(value.value, byteBuffer);
        }
    }
}
