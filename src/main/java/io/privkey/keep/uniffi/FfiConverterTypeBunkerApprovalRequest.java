/*
 * Encodes a BunkerApprovalRequest into a ByteBuffer and decodes it back, one field at a time. The
 * fields are three required strings followed by four optional values: an unsigned int, two strings
 * and nested HTTP auth details. Each field goes through its own singleton converter, so
 * allocationSize, write and read must list the fields in the same order. Reordering any one of
 * them breaks the layout for both sides.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeBunkerApprovalRequest implements FfiConverterRustBuffer<BunkerApprovalRequest> {
    public static final int $stable = 0;
    public static final FfiConverterTypeBunkerApprovalRequest INSTANCE = new FfiConverterTypeBunkerApprovalRequest();

    private FfiConverterTypeBunkerApprovalRequest() {
    }

    @Override
    public long allocationSize_I7RO_PI(BunkerApprovalRequest value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAppPubkey()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getAppName()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMethod()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getEventKind_0hXNFcg()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getEventContent()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getRequestedPermissions()) + FfiConverterOptionalTypeBunkerHttpAuthDetails.INSTANCE.allocationSize_I7RO_PI(value.getHttpAuth());
    }

    @Override
    public void write(BunkerApprovalRequest value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getAppPubkey(), buf);
        FfiConverterString.INSTANCE.write(value.getAppName(), buf);
        FfiConverterString.INSTANCE.write(value.getMethod(), buf);
        // From here on, each field is written by an Optional converter, the form used for values
        // that may be absent.
        FfiConverterOptionalUInt.INSTANCE.write(value.getEventKind_0hXNFcg(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getEventContent(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getRequestedPermissions(), buf);
        FfiConverterOptionalTypeBunkerHttpAuthDetails.INSTANCE.write(value.getHttpAuth(), buf);
    }

    @Override
    public BunkerApprovalRequest read(ByteBuffer buf) {
        // Java evaluates arguments left to right, which keeps the reads in write's order. The
        // trailing null fills a last constructor argument that is not taken from buf.
        return new BunkerApprovalRequest(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalTypeBunkerHttpAuthDetails.INSTANCE.read(buf), null);
    }

}
