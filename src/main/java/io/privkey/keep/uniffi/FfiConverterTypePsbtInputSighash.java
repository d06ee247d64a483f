/*
 * Serializes PsbtInputSighash as the input index, through the UInt converter, followed by the
 * sighash bytes, through the ByteArray converter. read takes the two fields back in the same
 * order. allocationSize_I7RO_PI sizes the buffer for write as the sum of the two converters'
 * sizes.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * Convert between JVM and C type [io.privkey.keep.uniffi.PsbtInputSighash]
 */
public final class FfiConverterTypePsbtInputSighash implements FfiConverterRustBuffer<PsbtInputSighash> {
    public static final FfiConverterTypePsbtInputSighash INSTANCE = new FfiConverterTypePsbtInputSighash();

    private FfiConverterTypePsbtInputSighash() {}

    @Override
    public PsbtInputSighash read(ByteBuffer buf) {
        // The index is read before the byte array, mirroring the order in write, so the byte array
        // converter starts at the right position.
        return new PsbtInputSighash(
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterByteArray.INSTANCE.read(buf),
            null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PsbtInputSighash value) {
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getInputIndex_pVg5ArA()) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getSighash());
    }

    @Override
    public void write(PsbtInputSighash value, ByteBuffer buf) {
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getInputIndex_pVg5ArA(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getSighash(), buf);
    }
}
