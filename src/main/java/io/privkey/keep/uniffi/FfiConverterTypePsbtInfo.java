/*
 * Serializes PsbtInfo as six fields in a fixed order: the input and output counts as UInts, the
 * total input, total output and fee amounts as ULongs, and then the sequence of PsbtOutputInfo
 * entries. read consumes the fields in exactly the order write emits them. allocationSize_I7RO_PI
 * sums the size of each field as reported by the same converters.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * Convert between JVM and C type [io.privkey.keep.uniffi.PsbtInfo]
 */
public final class FfiConverterTypePsbtInfo implements FfiConverterRustBuffer<PsbtInfo> {
    public static final FfiConverterTypePsbtInfo INSTANCE = new FfiConverterTypePsbtInfo();

    private FfiConverterTypePsbtInfo() {}

    @Override
    public PsbtInfo read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so this argument order is also the
        // order on the wire. If two reads of the same type, such as the two counts, were swapped,
        // the values would be exchanged silently and nothing would fail.
        return new PsbtInfo(
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            FfiConverterSequenceTypePsbtOutputInfo.INSTANCE.read(buf),
            null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PsbtInfo value) {
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getNumInputs_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getNumOutputs_pVg5ArA()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTotalInputSats_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getTotalOutputSats_s_VKNKU()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getFeeSats_s_VKNKU()) + FfiConverterSequenceTypePsbtOutputInfo.INSTANCE.allocationSize_I7RO_PI(value.getOutputs());
    }

    @Override
    public void write(PsbtInfo value, ByteBuffer buf) {
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getNumInputs_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getNumOutputs_pVg5ArA(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTotalInputSats_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getTotalOutputSats_s_VKNKU(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getFeeSats_s_VKNKU(), buf);
        // The outputs sequence comes last here, matching its position in read and in the size sum.
        FfiConverterSequenceTypePsbtOutputInfo.INSTANCE.write(value.getOutputs(), buf);
    }
}
