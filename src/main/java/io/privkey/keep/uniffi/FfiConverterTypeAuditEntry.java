/*
 * Converts an AuditEntry record to and from its FFI byte form, writing its fields one after
 * another without separators: a timestamp, an event type, an optional pubkey, a success flag,
 * optional details, and two byte arrays for the previous and current hash. allocationSize, write
 * and read all walk the fields in this same order, each through the matching converter. The event
 * type goes through FfiConverterTypeAuditEventType as a four-byte code. The remaining overrides
 * only forward to the FfiConverterRustBuffer defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAuditEntry implements FfiConverterRustBuffer<AuditEntry> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAuditEntry INSTANCE = new FfiConverterTypeAuditEntry();

    private FfiConverterTypeAuditEntry() {
    }

    @Override
    public long allocationSize(final AuditEntry value) {
        // The byte arrays and optional strings vary in size with their contents, so the total is
        // recomputed for each value rather than being a fixed number.
        long sum = (FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getTimestamp())
            + FfiConverterTypeAuditEventType.INSTANCE.allocationSize(value.getEventType())
            + FfiConverterOptionalString.INSTANCE.allocationSize(value.getPubkey())
            + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getSuccess())
            + FfiConverterOptionalString.INSTANCE.allocationSize(value.getDetails())
            + FfiConverterByteArray.INSTANCE.allocationSize(value.getPrevHash())
            + FfiConverterByteArray.INSTANCE.allocationSize(value.getHash()));
        return sum;
    }

    @Override
    public AuditEntry lift(final RustBuffer.ByValue buf) {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public AuditEntry liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public AuditEntry read(final ByteBuffer buf) {
        // prevHash is read before hash, matching the order write uses. Both go through the same
        // converter, so swapping them on only one side would silently exchange the two arrays
        // instead of failing.
        return new AuditEntry(FfiConverterLong.INSTANCE.read(buf), FfiConverterTypeAuditEventType.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf));
    }

    @Override
    public void write(final AuditEntry value,
            final ByteBuffer buf) {
        FfiConverterLong.INSTANCE.write(value.getTimestamp(), buf);
        FfiConverterTypeAuditEventType.INSTANCE.write(value.getEventType(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPubkey(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getSuccess(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getDetails(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getPrevHash(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getHash(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(final AuditEntry value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final AuditEntry value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
