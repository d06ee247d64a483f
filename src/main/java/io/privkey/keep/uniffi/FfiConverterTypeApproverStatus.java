/*
 * Serializes an ApproverStatus record to and from the flat byte layout used across the FFI
 * boundary. The layout is thirteen fields placed end to end, with no tags or field names between
 * them. allocationSize adds up the per-field sizes so a buffer of the right length can be
 * prepared. write then emits each field through its own converter, and read rebuilds the record by
 * reading the same fields back in the same order. The lift, liftFromRustBuffer, lower and
 * lowerIntoRustBuffer overrides only delegate to the defaults of FfiConverterRustBuffer.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeApproverStatus implements FfiConverterRustBuffer<ApproverStatus> {
    public static final int $stable = 0;
    public static final FfiConverterTypeApproverStatus INSTANCE = new FfiConverterTypeApproverStatus();

    private FfiConverterTypeApproverStatus() {
    }

    @Override
    public long allocationSize(final ApproverStatus value) {
        // Each term asks the field's own converter for its size, so the optional strings, the two
        // string lists and the alert list contribute sizes that depend on their contents. The
        // total must equal the number of bytes write puts into the buffer for the same value.
        long sum = (FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getPaired())
            + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getPairing())
            + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getRunning())
            + FfiConverterOptionalString.INSTANCE.allocationSize(value.getLabel())
            + FfiConverterOptionalString.INSTANCE.allocationSize(value.getFingerprint())
            + FfiConverterSequenceString.INSTANCE.allocationSize(value.getRelays())
            + FfiConverterOptionalString.INSTANCE.allocationSize(value.getLastError())
            + FfiConverterOptionalULong.INSTANCE.allocationSize(value.getEpoch_6VbMDqA())
            + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getAllFrozen())
            + FfiConverterSequenceString.INSTANCE.allocationSize(value.getFrozenCredentials())
            + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSilent())
            + FfiConverterSequenceTypeApproverAlert.INSTANCE.allocationSize(value.getAlerts())
            + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getAlertsDropped()));
        return sum;
    }

    @Override
    public ApproverStatus lift(final RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public ApproverStatus liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public ApproverStatus read(final ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, and each read advances buf, so this
        // argument order is the wire order. It has to stay in step with write and allocationSize,
        // or every field after the first mismatch is decoded from the wrong bytes.
        return new ApproverStatus(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalULong.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterSequenceString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterSequenceTypeApproverAlert.INSTANCE.read(buf), FfiConverterULong.INSTANCE.read_I7RO_PI(buf), null);
    }

    @Override
    public void write(final ApproverStatus value,
            final ByteBuffer buf) {
        // The three leading booleans are written in the order paired, pairing, running, and read
        // consumes the first three boolean reads in that same sequence.
        FfiConverterBoolean.INSTANCE.write(value.getPaired(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getPairing(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getRunning(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getLabel(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getFingerprint(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getRelays(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getLastError(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getEpoch_6VbMDqA(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getAllFrozen(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getFrozenCredentials(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSilent(), buf);
        FfiConverterSequenceTypeApproverAlert.INSTANCE.write(value.getAlerts(), buf);
        // alertsDropped is the last field in the layout. Any field added to the record has to
        // appear at the same position here, in read and in allocationSize.
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getAlertsDropped(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(final ApproverStatus value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final ApproverStatus value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
