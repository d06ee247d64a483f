/*
 * Serializes a Nip55Request as eleven fields packed one after another in a byte buffer, each
 * handled by its own type's converter: the request-type enum, plain strings, optional strings and
 * an optional unsigned int. read, write and allocationSize_I7RO_PI walk the same fields in the
 * same order, since the buffer holds only values, not names. Adding, removing or moving a field
 * means changing all three together, or the other side reads misaligned bytes. lift and lower
 * reuse FfiConverterRustBuffer's defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeNip55Request implements FfiConverterRustBuffer<Nip55Request> {
    public static final FfiConverterTypeNip55Request INSTANCE = new FfiConverterTypeNip55Request();

    private FfiConverterTypeNip55Request() {
    }

    @Override
    public long allocationSize_I7RO_PI(Nip55Request value) {
        // The size is the sum of each field's own encoded size: the enum adds 4 bytes and every
        // other field adds what its converter reports. This sum must cover exactly the fields that
        // write emits.
        return FfiConverterTypeNip55RequestType.INSTANCE.allocationSize_I7RO_PI(value.getRequestType()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getContent()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPubkey()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getReturnType()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getCompressionType()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getCallbackUrl()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getCurrentUser()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getPermissions()) + FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getKind_0hXNFcg()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getScope());
    }

    @Override
    public Nip55Request lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public Nip55Request liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Nip55Request read(ByteBuffer buf) {
        // Java evaluates the arguments left to right, so each read takes the next field in write's
        // order. The twelfth constructor argument does not come from the buffer and is always
        // null.
        return new Nip55Request(FfiConverterTypeNip55RequestType.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), null);
    }

    @Override
    public RustBuffer.ByValue lower(Nip55Request value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Nip55Request value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(Nip55Request value, ByteBuffer buf) {
        // The order of these writes is the wire layout: getRequestType, getContent, getPubkey,
        // getReturnType, getCompressionType, getCallbackUrl, getId, getCurrentUser,
        // getPermissions, getKind_0hXNFcg, getScope.
        FfiConverterTypeNip55RequestType.INSTANCE.write(value.getRequestType(), buf);
        FfiConverterString.INSTANCE.write(value.getContent(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPubkey(), buf);
        FfiConverterString.INSTANCE.write(value.getReturnType(), buf);
        FfiConverterString.INSTANCE.write(value.getCompressionType(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getCallbackUrl(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getId(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getCurrentUser(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getPermissions(), buf);
        // The only non-string field after the enum is this optional unsigned int, which sits
        // between getPermissions and getScope.
        FfiConverterOptionalUInt.INSTANCE.write(value.getKind_0hXNFcg(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getScope(), buf);
    }
}
