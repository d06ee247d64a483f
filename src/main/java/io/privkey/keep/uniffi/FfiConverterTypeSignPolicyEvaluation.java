/*
 * Converts SignPolicyEvaluation enum values to and from a single four-byte int in a byte buffer.
 * write and read are inverses, and allocationSize matches the one int. lift and lower defer to the
 * FfiConverterRustBuffer interface defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeSignPolicyEvaluation implements FfiConverterRustBuffer<SignPolicyEvaluation> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSignPolicyEvaluation INSTANCE = new FfiConverterTypeSignPolicyEvaluation();

    private FfiConverterTypeSignPolicyEvaluation() {}

    @Override
    public SignPolicyEvaluation lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public SignPolicyEvaluation liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    /**
     * Tag 0 or any tag above the number of constants indexes outside values(), for example 0 gives
     * index -1, and lands in the catch. If the reporting call returns, read yields null.
     */
    @Override
    public SignPolicyEvaluation read(ByteBuffer buf) {
        try {
            // Enum variants are encoded 1-based.
            return SignPolicyEvaluation.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    /**
     * A constant with ordinal 2 is written as 3, and read maps 3 back to index 2.
     */
    @Override
    public void write(SignPolicyEvaluation value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    /**
     * Always four bytes, the size of the single int that write puts.
     */
    @Override
    public long allocationSize_I7RO_PI(SignPolicyEvaluation value) {
        return (long)4;
    }

    @Override
    public RustBuffer.ByValue lower(SignPolicyEvaluation value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SignPolicyEvaluation value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
