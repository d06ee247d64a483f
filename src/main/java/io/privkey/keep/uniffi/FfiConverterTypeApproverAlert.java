/*
 * Converts an ApproverAlert to and from its RustBuffer form: seq as an unsigned long followed by
 * message as a string. read, write and allocationSize_I7RO_PI keep that same two-field order, and
 * the lift and lower methods forward to the FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeApproverAlert implements FfiConverterRustBuffer<ApproverAlert> {
    public static final int $stable = 0;
    public static final FfiConverterTypeApproverAlert INSTANCE = new FfiConverterTypeApproverAlert();

    private FfiConverterTypeApproverAlert() {
    }

    @Override
    public ApproverAlert lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ApproverAlert liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ApproverAlert read(ByteBuffer byteBuffer) {
        // The unsigned long is read before the string, matching the order that write uses.
        return new ApproverAlert(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ApproverAlert approverAlert) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(approverAlert);
    }

    @Override
    public RustBuffer.ByValue lower(ApproverAlert value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public long allocationSize_I7RO_PI(ApproverAlert value) {
        // The size is the unsigned-long encoding of seq plus the encoded message, mirroring the
        // two writes below.
        return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSeq_s_VKNKU()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMessage());
    }

    @Override
    public void write(ApproverAlert approverAlert, ByteBuffer byteBuffer) {
        FfiConverterULong.INSTANCE.write_4PLdz1A(approverAlert.getSeq_s_VKNKU(), byteBuffer);
        FfiConverterString.INSTANCE.write(approverAlert.getMessage(), byteBuffer);
    }
}
