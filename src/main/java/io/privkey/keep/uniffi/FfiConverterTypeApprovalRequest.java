/*
 * Converts an ApprovalRequest to and from its serialized RustBuffer form. The fields go in a fixed
 * order: requestId, op and reason as strings, credential and credentialId as optional strings,
 * secondsLeft as an unsigned long, then the list of ApprovalField entries and the list of warning
 * strings. Each field entry uses the layout from FfiConverterTypeApprovalField through the
 * sequence converter. read, write and allocationSize_I7RO_PI share that order, while lift and
 * lower only forward to the interface defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeApprovalRequest implements FfiConverterRustBuffer<ApprovalRequest> {
    public static final int $stable = 0;
    public static final FfiConverterTypeApprovalRequest INSTANCE = new FfiConverterTypeApprovalRequest();

    private FfiConverterTypeApprovalRequest() {
    }

    @Override
    public ApprovalRequest lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ApprovalRequest liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ApprovalRequest read(ByteBuffer byteBuffer) {
        // Arguments run left to right, so each converter consumes the bytes that write produced
        // for the field in that position. A variable-length field read out of order would shift
        // every field after it.
        return new ApprovalRequest(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterSequenceTypeApprovalField.INSTANCE.read(byteBuffer), FfiConverterSequenceString.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ApprovalRequest approvalRequest) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(approvalRequest);
    }

    @Override
    public RustBuffer.ByValue lower(ApprovalRequest value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public long allocationSize_I7RO_PI(ApprovalRequest value) {
        // Adds the encoded sizes of all eight fields using the converters that write uses. The
        // optional and sequence sizes depend on their current contents, so the total varies from
        // request to request.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getRequestId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getOp()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getReason()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getCredential()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getCredentialId()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getSecondsLeft_s_VKNKU()) + FfiConverterSequenceTypeApprovalField.INSTANCE.allocationSize_I7RO_PI(value.getFields()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getWarnings());
    }

    @Override
    public void write(ApprovalRequest approvalRequest, ByteBuffer byteBuffer) {
        // This order is the wire layout shared with read and allocationSize_I7RO_PI. Inserting or
        // moving a field here needs the same change in both of them.
        FfiConverterString.INSTANCE.write(approvalRequest.getRequestId(), byteBuffer);
        FfiConverterString.INSTANCE.write(approvalRequest.getOp(), byteBuffer);
        FfiConverterString.INSTANCE.write(approvalRequest.getReason(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(approvalRequest.getCredential(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(approvalRequest.getCredentialId(), byteBuffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(approvalRequest.getSecondsLeft_s_VKNKU(), byteBuffer);
        FfiConverterSequenceTypeApprovalField.INSTANCE.write(approvalRequest.getFields(), byteBuffer);
        FfiConverterSequenceString.INSTANCE.write(approvalRequest.getWarnings(), byteBuffer);
    }
}
