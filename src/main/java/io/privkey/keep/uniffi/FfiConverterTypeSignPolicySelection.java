/*
 * Turns SignPolicySelection constants into a four-byte int tag and back inside a byte buffer. read
 * reverses write, and the allocation size is fixed at that int's width. The RustBuffer lift and
 * lower methods use the interface defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeSignPolicySelection implements FfiConverterRustBuffer<SignPolicySelection> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSignPolicySelection INSTANCE = new FfiConverterTypeSignPolicySelection();

    private FfiConverterTypeSignPolicySelection() {}

    @Override
    public SignPolicySelection lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public SignPolicySelection liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
    }

    /**
     * An unknown tag, such as 0 (index -1) or one past the last constant, throws inside the array
     * access. If the reporting call returns, this method returns null instead of a constant.
     */
    @Override
    public SignPolicySelection read(ByteBuffer buf) {
        try {
            // Enum variants are encoded 1-based.
            return SignPolicySelection.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", e);
            return null;
        }
    }

    /**
     * Ordinal 0 goes out as 1, so valid tags run from 1 up to the constant count.
     */
    @Override
    public void write(SignPolicySelection value, ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }

    /**
     * Fixed at four bytes, the width of the tag write puts.
     */
    @Override
    public long allocationSize_I7RO_PI(SignPolicySelection value) {
        return (long)4;
    }

    @Override
    public RustBuffer.ByValue lower(SignPolicySelection value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SignPolicySelection value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
