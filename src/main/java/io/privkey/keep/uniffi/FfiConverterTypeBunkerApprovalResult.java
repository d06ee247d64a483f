/*
 * Converts a BunkerApprovalResult, a boolean approval flag followed by a remember-duration enum,
 * to and from a ByteBuffer, and sizes it as the sum of the two encodings. The enum is delegated to
 * FfiConverterTypeBunkerRememberDuration, which writes a 4-byte 1-based ordinal.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeBunkerApprovalResult implements FfiConverterRustBuffer<BunkerApprovalResult> {
    public static final int $stable = 0;
    public static final FfiConverterTypeBunkerApprovalResult INSTANCE = new FfiConverterTypeBunkerApprovalResult();

    private FfiConverterTypeBunkerApprovalResult() {
    }

    @Override
    public long allocationSize_I7RO_PI(BunkerApprovalResult value) {
        return FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getApproved()) + FfiConverterTypeBunkerRememberDuration.INSTANCE.allocationSize_I7RO_PI(value.getRemember());
    }

    @Override
    public void write(BunkerApprovalResult value, ByteBuffer buf) {
        FfiConverterBoolean.INSTANCE.write(value.getApproved(), buf);
        FfiConverterTypeBunkerRememberDuration.INSTANCE.write(value.getRemember(), buf);
    }

    @Override
    public BunkerApprovalResult read(ByteBuffer buf) {
        // The two reads run left to right, in the same order as write.
        return new BunkerApprovalResult(FfiConverterBoolean.INSTANCE.read(buf), FfiConverterTypeBunkerRememberDuration.INSTANCE.read(buf));
    }

}
