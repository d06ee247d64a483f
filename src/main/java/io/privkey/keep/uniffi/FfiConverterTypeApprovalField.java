/*
 * Converts an ApprovalField between a Java object and its serialized form in a RustBuffer. The
 * layout is label and value as strings, byAgent as a boolean, chars and removed as unsigned ints,
 * and then truncated as a boolean. read, write and allocationSize_I7RO_PI all walk those six
 * fields in that one order, and each hands a field to the matching primitive converter. lift,
 * lower and their RustBuffer forms only forward to the FfiConverterRustBuffer defaults, and the
 * private constructor leaves INSTANCE as the single converter.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeApprovalField implements FfiConverterRustBuffer<ApprovalField> {
    public static final int $stable = 0;
    public static final FfiConverterTypeApprovalField INSTANCE = new FfiConverterTypeApprovalField();

    private FfiConverterTypeApprovalField() {
    }

    @Override
    public ApprovalField lift(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.lift(byValue);
    }

    @Override
    public ApprovalField liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    @Override
    public ApprovalField read(ByteBuffer byteBuffer) {
        // Java evaluates arguments left to right, so the fields are pulled from the buffer in the
        // same order that write puts them in. Reordering either side misaligns every field after
        // the change.
        return new ApprovalField(FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterUInt.INSTANCE.read_OGnWXxg(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), null);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ApprovalField approvalField) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(approvalField);
    }

    @Override
    public RustBuffer.ByValue lower(ApprovalField value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public long allocationSize_I7RO_PI(ApprovalField value) {
        // Adds up each field's encoded size using the same converters that write uses, so this
        // method has to change whenever write does.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getLabel()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getValue()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getByAgent()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getChars_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getRemoved_pVg5ArA()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(value.getTruncated());
    }

    @Override
    public void write(ApprovalField approvalField, ByteBuffer byteBuffer) {
        FfiConverterString.INSTANCE.write(approvalField.getLabel(), byteBuffer);
        FfiConverterString.INSTANCE.write(approvalField.getValue(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(approvalField.getByAgent(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(approvalField.getChars_pVg5ArA(), byteBuffer);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(approvalField.getRemoved_pVg5ArA(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(approvalField.getTruncated(), byteBuffer);
    }
}
