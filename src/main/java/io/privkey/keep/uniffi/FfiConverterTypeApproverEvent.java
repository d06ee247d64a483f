/*
 * Encodes and decodes ApproverEvent, a set of eight variants, as a 4-byte tag followed by that
 * variant's fields. read switches on the tag to build the matching variant. write tests the
 * runtime type with instanceof, then emits the tag and the fields, and allocationSize_I7RO_PI
 * mirrors write. The tags run 1 to 8 in this order: Paired, PairingRefused, Request,
 * RequestRefused, RequestExpired, Outcome, Anchor, Alert. All three methods must keep that mapping
 * and each variant's field order identical. A Request nests a whole ApprovalRequest through that
 * type's own converter.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeApproverEvent implements FfiConverterRustBuffer<ApproverEvent> {
    public static final int $stable = 0;
    public static final FfiConverterTypeApproverEvent INSTANCE = new FfiConverterTypeApproverEvent();

    private FfiConverterTypeApproverEvent() {
    }

    @Override
    public ApproverEvent lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ApproverEvent liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ApproverEvent read(ByteBuffer byteBuffer) {
        // The leading int picks the variant, and the rest of the bytes are read with that
        // variant's layout. For example, a buffer starting with 5 yields a RequestExpired built
        // from the string that follows. One starting with 6 reads two strings: the request id,
        // then the outcome.
        switch (byteBuffer.getInt()) {
            case 1:
                return new ApproverEvent.Paired(FfiConverterString.INSTANCE.read(byteBuffer));
            case 2:
                // Reads reason, then the ended flag, then the approver key bytes, which is the
                // same order write uses for tag 2.
                return new ApproverEvent.PairingRefused(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterByteArray.INSTANCE.read(byteBuffer));
            case 3:
                return new ApproverEvent.Request(FfiConverterTypeApprovalRequest.INSTANCE.read(byteBuffer));
            case 4:
                return new ApproverEvent.RequestRefused(FfiConverterString.INSTANCE.read(byteBuffer));
            case 5:
                return new ApproverEvent.RequestExpired(FfiConverterString.INSTANCE.read(byteBuffer));
            case 6:
                return new ApproverEvent.Outcome(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer));
            case 7:
                // Reads epoch, the all-frozen flag, the list of frozen credentials and the audit
                // sequence, in the order write emits them for tag 7.
                return new ApproverEvent.Anchor(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterSequenceString.INSTANCE.read(byteBuffer), FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), null);
            case 8:
                return new ApproverEvent.Alert(FfiConverterULong.INSTANCE.read_I7RO_PI(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), null);
            // A tag outside 1 to 8 goes to IllegalStateReporter.report. If that call returns, read
            // yields null and leaves the rest of the buffer unread.
            default:
                IllegalStateReporter.report("invalid enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ApproverEvent approverEvent) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(approverEvent);
    }

    @Override
    public RustBuffer.ByValue lower(ApproverEvent value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    // Every variant is prefixed by a 4-byte tag.
    @Override
    public long allocationSize_I7RO_PI(ApproverEvent approverEvent) {
        // The checks go through the variants in tag order, and only the size of each variant's own
        // fields differs. For instance, an Outcome costs the tag plus the encoded sizes of its
        // request id and outcome strings. A Request costs the tag plus the full ApprovalRequest
        // size.
        if (approverEvent instanceof ApproverEvent.Paired) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((ApproverEvent.Paired) approverEvent).getFingerprint()) + 4;
        }
        if (approverEvent instanceof ApproverEvent.PairingRefused) {
            ApproverEvent.PairingRefused pairingRefused = (ApproverEvent.PairingRefused) approverEvent;
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(pairingRefused.getReason()) + 4 + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(pairingRefused.getEnded()) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(pairingRefused.getApproverKey());
        }
        if (approverEvent instanceof ApproverEvent.Request) {
            return FfiConverterTypeApprovalRequest.INSTANCE.allocationSize_I7RO_PI(((ApproverEvent.Request) approverEvent).getRequest()) + 4;
        }
        if (approverEvent instanceof ApproverEvent.RequestRefused) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((ApproverEvent.RequestRefused) approverEvent).getReason()) + 4;
        }
        if (approverEvent instanceof ApproverEvent.RequestExpired) {
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(((ApproverEvent.RequestExpired) approverEvent).getRequestId()) + 4;
        }
        if (approverEvent instanceof ApproverEvent.Outcome) {
            ApproverEvent.Outcome outcome = (ApproverEvent.Outcome) approverEvent;
            return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(outcome.getRequestId()) + 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(outcome.getOutcome());
        }
        if (approverEvent instanceof ApproverEvent.Anchor) {
            ApproverEvent.Anchor anchor = (ApproverEvent.Anchor) approverEvent;
            return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(anchor.getEpoch_s_VKNKU()) + 4 + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(anchor.getAllFrozen()) + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(anchor.getFrozenCredentials()) + FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(anchor.getAuditSeq_s_VKNKU());
        }
        if (approverEvent instanceof ApproverEvent.Alert) {
            ApproverEvent.Alert alert = (ApproverEvent.Alert) approverEvent;
            return FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(alert.getSeq_s_VKNKU()) + 4 + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(alert.getMessage());
        }
        // Reached only for an event that matched none of the eight variant checks. The case is
        // reported, and 0 is returned if the reporter comes back.
        IllegalStateReporter.noWhenBranchMatched();
        return 0L;
    }

    @Override
    public void write(ApproverEvent approverEvent, ByteBuffer byteBuffer) {
        // Each branch writes its tag first and returns after its fields, so exactly one tag and
        // one set of fields go into the buffer per event.
        if (approverEvent instanceof ApproverEvent.Paired) {
            byteBuffer.putInt(1);
            FfiConverterString.INSTANCE.write(((ApproverEvent.Paired) approverEvent).getFingerprint(), byteBuffer);
            return;
        }
        if (approverEvent instanceof ApproverEvent.PairingRefused) {
            byteBuffer.putInt(2);
            ApproverEvent.PairingRefused pairingRefused = (ApproverEvent.PairingRefused) approverEvent;
            FfiConverterString.INSTANCE.write(pairingRefused.getReason(), byteBuffer);
            FfiConverterBoolean.INSTANCE.write(pairingRefused.getEnded(), byteBuffer);
            FfiConverterByteArray.INSTANCE.write(pairingRefused.getApproverKey(), byteBuffer);
            return;
        }
        if (approverEvent instanceof ApproverEvent.Request) {
            byteBuffer.putInt(3);
            FfiConverterTypeApprovalRequest.INSTANCE.write(((ApproverEvent.Request) approverEvent).getRequest(), byteBuffer);
            return;
        }
        if (approverEvent instanceof ApproverEvent.RequestRefused) {
            byteBuffer.putInt(4);
            FfiConverterString.INSTANCE.write(((ApproverEvent.RequestRefused) approverEvent).getReason(), byteBuffer);
            return;
        }
        if (approverEvent instanceof ApproverEvent.RequestExpired) {
            byteBuffer.putInt(5);
            FfiConverterString.INSTANCE.write(((ApproverEvent.RequestExpired) approverEvent).getRequestId(), byteBuffer);
            return;
        }
        if (approverEvent instanceof ApproverEvent.Outcome) {
            byteBuffer.putInt(6);
            ApproverEvent.Outcome outcome = (ApproverEvent.Outcome) approverEvent;
            FfiConverterString.INSTANCE.write(outcome.getRequestId(), byteBuffer);
            FfiConverterString.INSTANCE.write(outcome.getOutcome(), byteBuffer);
            return;
        }
        if (approverEvent instanceof ApproverEvent.Anchor) {
            byteBuffer.putInt(7);
            ApproverEvent.Anchor anchor = (ApproverEvent.Anchor) approverEvent;
            FfiConverterULong.INSTANCE.write_4PLdz1A(anchor.getEpoch_s_VKNKU(), byteBuffer);
            FfiConverterBoolean.INSTANCE.write(anchor.getAllFrozen(), byteBuffer);
            FfiConverterSequenceString.INSTANCE.write(anchor.getFrozenCredentials(), byteBuffer);
            FfiConverterULong.INSTANCE.write_4PLdz1A(anchor.getAuditSeq_s_VKNKU(), byteBuffer);
            return;
        }
        // Alert is the last variant, so anything that is not an Alert at this point matched none
        // of the eight types. It is reported, and nothing is written, not even a tag.
        if (!(approverEvent instanceof ApproverEvent.Alert)) {
            IllegalStateReporter.noWhenBranchMatched();
            return;
        }
        // Alert writes tag 8, then seq as an unsigned long and message as a string, which is the
        // layout read expects.
        byteBuffer.putInt(8);
        ApproverEvent.Alert alert = (ApproverEvent.Alert) approverEvent;
        FfiConverterULong.INSTANCE.write_4PLdz1A(alert.getSeq_s_VKNKU(), byteBuffer);
        FfiConverterString.INSTANCE.write(alert.getMessage(), byteBuffer);
    }
}
