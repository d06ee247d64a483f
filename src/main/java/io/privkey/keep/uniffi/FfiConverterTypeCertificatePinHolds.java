/*
 * Converts CertificatePinHolds records to and from a byte buffer in three parts: a string list of
 * hosts, then the everyUnpinnedHost flag, then a string list of released entries. Read, write and
 * the size method keep this exact order, which is the only layout read can decode. The lift and
 * lower methods only forward to the FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCertificatePinHolds implements FfiConverterRustBuffer<CertificatePinHolds> {
    public static final int $stable = 0;
    public static final FfiConverterTypeCertificatePinHolds INSTANCE = new FfiConverterTypeCertificatePinHolds();

    private FfiConverterTypeCertificatePinHolds() {
    }

    @Override
    public CertificatePinHolds lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public CertificatePinHolds liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public CertificatePinHolds read(ByteBuffer buf) {
        // Left-to-right argument evaluation makes the reads happen in wire order: hosts, then the
        // flag, then released. Each reader must leave buf positioned at the start of the next
        // field.
        return new CertificatePinHolds(FfiConverterSequenceString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf));
    }

    @Override
    public void write(CertificatePinHolds value, ByteBuffer buf) {
        FfiConverterSequenceString.INSTANCE.write(value.getHosts(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getEveryUnpinnedHost(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getReleased(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(CertificatePinHolds value) {
        // The total is the plain sum of the three field sizes, so an empty hosts list still adds
        // whatever FfiConverterSequenceString reports for an empty list.
        return FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getHosts()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getEveryUnpinnedHost()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getReleased());
    }

    @Override
    public RustBuffer.ByValue lower(CertificatePinHolds value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(CertificatePinHolds certificatePinHolds) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(certificatePinHolds);
    }
}
