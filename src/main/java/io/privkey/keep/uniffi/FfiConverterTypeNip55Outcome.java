/*
 * Converts a four-case outcome to and from a byte buffer as a 4-byte tag, 1 AutoApprove, 2 Reject,
 * 3 Error or 4 RequireUi, followed by that case's fields. Reject carries a reason string then a
 * retire-caller boolean. Error carries a message string. RequireUi carries an auth level then a
 * risk assessment. AutoApprove carries nothing and is read back as its shared INSTANCE. Tag
 * numbers and field order must match across read, write and allocationSize_I7RO_PI.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

/**
 * FFI converter for [Nip55Outcome]. Each variant is written as a 4-byte tag
 * followed by its fields in a [RustBuffer].
 */
public final class FfiConverterTypeNip55Outcome implements FfiConverterRustBuffer<Nip55Outcome> {
    public static final FfiConverterTypeNip55Outcome INSTANCE = new FfiConverterTypeNip55Outcome();

    private FfiConverterTypeNip55Outcome() {}

    @Override
    public Nip55Outcome read(ByteBuffer buf) {
        java.util.Objects.requireNonNull(buf, "buf");
        // The tag decides which fields follow, so it must be read before any payload.
        return switch (buf.getInt()) {
            case 1 -> Nip55Outcome.AutoApprove.INSTANCE;
            // The reason string is read before the boolean, matching the write order for Reject.
            case 2 -> new Nip55Outcome.Reject(
                    FfiConverterString.INSTANCE.read(buf),
                    FfiConverterBoolean.INSTANCE.read(buf)
                    );
            case 3 -> new Nip55Outcome.Error(
                    FfiConverterString.INSTANCE.read(buf)
                    );
            // The auth level is read before the risk assessment, matching the write order for
            // RequireUi.
            case 4 -> new Nip55Outcome.RequireUi(
                    FfiConverterTypeSigningAuthLevel.INSTANCE.read(buf),
                    FfiConverterTypeSigningRiskAssessment.INSTANCE.read(buf)
                    );
            // An unknown tag is passed to IllegalStateReporter.report; if that call returns, read
            // yields null.
            default -> {
                IllegalStateReporter.report("invalid enum value, something is very wrong!!");
                yield null;
            }
        };
    }

    @Override
    public long allocationSize_I7RO_PI(Nip55Outcome value) {
        java.util.Objects.requireNonNull(value, "value");

        // Starts with the 4 tag bytes. For example, AutoApprove sizes to 4, and Reject sizes to 4
        // plus its string's size plus its boolean's size.
        long sz = 4L;
        switch (value) {
            case Nip55Outcome.AutoApprove variant -> {
            }
            case Nip55Outcome.Reject variant -> {

                sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(variant.getReason());

                sz += FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(variant.getRetireCaller());
            }
            case Nip55Outcome.Error variant -> {

                sz += FfiConverterString.INSTANCE.allocationSize_I7RO_PI(variant.getMessage());
            }
            case Nip55Outcome.RequireUi variant -> {

                sz += FfiConverterTypeSigningAuthLevel.INSTANCE.allocationSize_I7RO_PI(variant.getRequiredAuth());

                sz += FfiConverterTypeSigningRiskAssessment.INSTANCE.allocationSize_I7RO_PI(variant.getRisk());
            }
            // If noWhenBranchMatched returns for an unmatched value, 0 is returned, discarding the
            // 4 already counted.
            default -> {
                IllegalStateReporter.noWhenBranchMatched();
                return 0L;
            }
        }
        return sz;
    }

    @Override
    public void write(Nip55Outcome value, ByteBuffer buf) {
        java.util.Objects.requireNonNull(value, "value");
        java.util.Objects.requireNonNull(buf, "buf");

        switch (value) {
            case Nip55Outcome.AutoApprove variant -> buf.putInt(1);
            // The tag goes first, then the fields, in the same order that read consumes them.
            case Nip55Outcome.Reject variant -> {
                buf.putInt(2);
                FfiConverterString.INSTANCE.write(variant.getReason(), buf);
                FfiConverterBoolean.INSTANCE.write(variant.getRetireCaller(), buf);
            }
            case Nip55Outcome.Error variant -> {
                buf.putInt(3);
                FfiConverterString.INSTANCE.write(variant.getMessage(), buf);
            }
            case Nip55Outcome.RequireUi variant -> {
                buf.putInt(4);
                FfiConverterTypeSigningAuthLevel.INSTANCE.write(variant.getRequiredAuth(), buf);
                FfiConverterTypeSigningRiskAssessment.INSTANCE.write(variant.getRisk(), buf);
            }
            // An unmatched value writes no tag, so the buffer is untouched if noWhenBranchMatched
            // returns.
            default -> IllegalStateReporter.noWhenBranchMatched();
        }
    }
}
