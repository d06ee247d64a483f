/*
 * Serializes PsbtOutputInfo as four fields in order: the index (UInt), the address
 * (OptionalString), the amount (ULong) and the change flag (Boolean). read, write and
 * allocationSize_I7RO_PI all walk these four fields in that order.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * Convert between JVM and C type [io.privkey.keep.uniffi.PsbtOutputInfo]
 */
public final class FfiConverterTypePsbtOutputInfo implements FfiConverterRustBuffer<PsbtOutputInfo> {
    public static final FfiConverterTypePsbtOutputInfo INSTANCE = new FfiConverterTypePsbtOutputInfo();

    private FfiConverterTypePsbtOutputInfo() {}

    @Override
    public PsbtOutputInfo read(ByteBuffer buf) {
        return new PsbtOutputInfo(
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterOptionalString.INSTANCE.read(buf),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buf),
            FfiConverterBoolean.INSTANCE.read(buf),
            null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(PsbtOutputInfo value) {
        // The total depends on the actual field values, because each converter is asked for the
        // size of the value it will write.
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getIndex_pVg5ArA()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getAddress()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getAmountSats_s_VKNKU()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.isChange());
    }

    @Override
    public void write(PsbtOutputInfo value, ByteBuffer buf) {
        // These fields are written in the order read consumes them. Reordering any one of them
        // here without changing read would make read misinterpret every field after it.
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getIndex_pVg5ArA(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getAddress(), buf);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getAmountSats_s_VKNKU(), buf);
        FfiConverterBoolean.INSTANCE.write(value.isChange(), buf);
    }
}
