/*
 * Serializes SigningAuditEntry records as ten fields in a fixed order: timestamp, request type,
 * decision, automatic flag, caller, optional caller name, optional event kind, optional reason,
 * previous hash and hash. Request type and decision go through their own type converters. The rest
 * use long, boolean, string, optional and byte-array converters. read, write and allocationSize
 * must share one order because the bytes carry no field tags.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSigningAuditEntry implements FfiConverterRustBuffer<SigningAuditEntry> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSigningAuditEntry INSTANCE = new FfiConverterTypeSigningAuditEntry();

    private FfiConverterTypeSigningAuditEntry() {}

    @Override
    public SigningAuditEntry lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public SigningAuditEntry liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    /**
     * Constructor arguments are evaluated left to right, so reads follow the field order. The
     * final null fills a constructor parameter and reads nothing. The two byte arrays sit side by
     * side, so decoding them in the wrong order would raise no error; it would just exchange
     * prevHash and hash.
     */
    @Override
    public SigningAuditEntry read(ByteBuffer buf) {
        return new SigningAuditEntry(FfiConverterLong.INSTANCE.read(buf), FfiConverterTypeSigningRequestType.INSTANCE.read(buf), FfiConverterTypeSigningDecision.INSTANCE.read(buf), FfiConverterBoolean.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), FfiConverterByteArray.INSTANCE.read(buf), null);
    }

    /**
     * prevHash is written before hash, matching read. Both are byte arrays, so their position is
     * the only thing that tells them apart in the buffer.
     */
    @Override
    public void write(SigningAuditEntry value, ByteBuffer buf) {
        FfiConverterLong.INSTANCE.write(value.getTimestamp(), buf);
        FfiConverterTypeSigningRequestType.INSTANCE.write(value.getRequestType(), buf);
        FfiConverterTypeSigningDecision.INSTANCE.write(value.getDecision(), buf);
        FfiConverterBoolean.INSTANCE.write(value.getWasAutomatic(), buf);
        FfiConverterString.INSTANCE.write(value.getCaller(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getCallerName(), buf);
        FfiConverterOptionalUInt.INSTANCE.write(value.getEventKind_0hXNFcg(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getReason(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getPrevHash(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getHash(), buf);
    }

    /**
     * Adds each field's size as its own converter reports it. The total is the exact byte count
     * write produces for this entry, nested enum tags included.
     */
    @Override
    public long allocationSize_I7RO_PI(SigningAuditEntry value) {
        long result = 0;
        result += FfiConverterLong.INSTANCE.allocationSize_I7RO_PI(value.getTimestamp());
        result += FfiConverterTypeSigningRequestType.INSTANCE.allocationSize_I7RO_PI(value.getRequestType());
        result += FfiConverterTypeSigningDecision.INSTANCE.allocationSize_I7RO_PI(value.getDecision());
        result += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getWasAutomatic());
        result += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCaller());
        result += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getCallerName());
        result += FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getEventKind_0hXNFcg());
        result += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getReason());
        result += FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getPrevHash());
        result += FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getHash());
        return result;
    }

    @Override
    public RustBuffer.ByValue lower(SigningAuditEntry value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SigningAuditEntry value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
