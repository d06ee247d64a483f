/*
 * Converts CertificatePin records, a hostname and a spkiHash string, to and from a byte buffer for
 * the Rust side. The hostname comes first in read, in write and in the size sum. Swapping the
 * order on one side alone would put the hash into the hostname field.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeCertificatePin implements FfiConverterRustBuffer<CertificatePin> {
    public static final int $stable = 0;
    public static final FfiConverterTypeCertificatePin INSTANCE = new FfiConverterTypeCertificatePin();

    private FfiConverterTypeCertificatePin() {
    }

    @Override
    public CertificatePin lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public CertificatePin liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public CertificatePin read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the first string read is the hostname and the
        // second is the spkiHash.
        return new CertificatePin(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf));
    }

    @Override
    public void write(CertificatePin value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getHostname(), buf);
        FfiConverterString.INSTANCE.write(value.getSpkiHash(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(CertificatePin value) {
        // Both strings are sized by FfiConverterString, so the total follows whatever encoding
        // that converter writes.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getHostname()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSpkiHash());
    }

    @Override
    public RustBuffer.ByValue lower(CertificatePin value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(CertificatePin certificatePin) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(certificatePin);
    }
}
