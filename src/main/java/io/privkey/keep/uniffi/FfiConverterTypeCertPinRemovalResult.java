/*
 * Converts CertPinRemovalResult records, which hold two booleans, to and from a byte buffer for
 * the Rust side. Read, write and the size method all handle pinRemoved first and hostNowUnpinned
 * second, and that order is the wire layout. The lift and lower methods only forward to the
 * FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCertPinRemovalResult implements FfiConverterRustBuffer<CertPinRemovalResult> {
    public static final int $stable = 0;
    public static final FfiConverterTypeCertPinRemovalResult INSTANCE = new FfiConverterTypeCertPinRemovalResult();

    private FfiConverterTypeCertPinRemovalResult() {
    }

    @Override
    public CertPinRemovalResult lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public CertPinRemovalResult liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public CertPinRemovalResult read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so the first boolean read becomes
        // pinRemoved and the second becomes hostNowUnpinned, which matches write.
        return new CertPinRemovalResult(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf));
    }

    @Override
    public void write(CertPinRemovalResult value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getPinRemoved(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getHostNowUnpinned(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(CertPinRemovalResult value) {
        // The size is the sum of the two sizes reported by FfiConverterBoolean, so it stays in
        // step with what write puts out.
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getPinRemoved()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getHostNowUnpinned());
    }

    @Override
    public RustBuffer.ByValue lower(CertPinRemovalResult value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(CertPinRemovalResult certPinRemovalResult) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(certPinRemovalResult);
    }
}
