/*
 * Serializes SignRequestMetadata as five optional fields in a fixed sequence: event kind, content
 * preview, amountSats, destination and spend summary. Each field goes through its own optional
 * converter. read, write and allocationSize list the fields in the same order, since the bytes
 * carry no field names.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSignRequestMetadata implements FfiConverterRustBuffer<SignRequestMetadata> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSignRequestMetadata INSTANCE = new FfiConverterTypeSignRequestMetadata();

    private FfiConverterTypeSignRequestMetadata() {}

    @Override
    public SignRequestMetadata lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public SignRequestMetadata liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    /**
     * Arguments are evaluated left to right, so the reads follow the field order written below.
     * The last constructor argument is null and consumes no bytes.
     */
    @Override
    public SignRequestMetadata read(ByteBuffer buf) {
        return new SignRequestMetadata(FfiConverterOptionalUInt.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalULong.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf), FfiConverterOptionalTypeSpendSummary.INSTANCE.read(buf), null);
    }

    /**
     * Must stay in step with read. If destination were written before content preview, read would
     * swap the two without error, because both are optional strings.
     */
    @Override
    public void write(SignRequestMetadata value, ByteBuffer buf) {
        FfiConverterOptionalUInt.INSTANCE.write(value.getEventKind_0hXNFcg(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getContentPreview(), buf);
        FfiConverterOptionalULong.INSTANCE.write(value.getAmountSats_6VbMDqA(), buf);
        FfiConverterOptionalString.INSTANCE.write(value.getDestination(), buf);
        FfiConverterOptionalTypeSpendSummary.INSTANCE.write(value.getSpend(), buf);
    }

    /**
     * The sum of the five optional converters' sizes, taken field by field like write, so it
     * matches exactly what write emits.
     */
    @Override
    public long allocationSize_I7RO_PI(SignRequestMetadata value) {
        long result = 0;
        result += FfiConverterOptionalUInt.INSTANCE.allocationSize_I7RO_PI(value.getEventKind_0hXNFcg());
        result += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getContentPreview());
        result += FfiConverterOptionalULong.INSTANCE.allocationSize_I7RO_PI(value.getAmountSats_6VbMDqA());
        result += FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getDestination());
        result += FfiConverterOptionalTypeSpendSummary.INSTANCE.allocationSize_I7RO_PI(value.getSpend());
        return result;
    }

    @Override
    public RustBuffer.ByValue lower(SignRequestMetadata value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SignRequestMetadata value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
