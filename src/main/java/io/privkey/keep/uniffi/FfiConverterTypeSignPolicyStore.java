/*
 * Carries SignPolicyStore objects across the boundary as 64-bit handles. lower clones the object's
 * handle, and lift wraps a handle in a new SignPolicyStore. read and write move the handle as
 * eight bytes.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSignPolicyStore implements FfiConverter<SignPolicyStore, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSignPolicyStore INSTANCE = new FfiConverterTypeSignPolicyStore();

    private FfiConverterTypeSignPolicyStore() {}

    /**
     * A fresh clone is taken on every call, so each lowered value is a separate handle rather than
     * the object's own.
     */
    @Override
    public Long lower(SignPolicyStore value) {
        return value.uniffiCloneHandle();
    }

    @Override
    public SignPolicyStore liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SignPolicyStore read(ByteBuffer buf) {
        return this.lift(buf.getLong());
    }

    @Override
    public SignPolicyStore lift(Long value) {
        return lift(value.longValue());
    }

    /**
     * No check is made on the value. Every handle, zero included, becomes a new wrapper object, so
     * lifting one handle twice gives two distinct objects.
     */
    public SignPolicyStore lift(long value) {
        return new SignPolicyStore(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public void write(SignPolicyStore value, ByteBuffer buf) {
        buf.putLong((long)this.lower(value));
    }

    @Override
    public long allocationSize_I7RO_PI(SignPolicyStore value) {
        return (long)8;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SignPolicyStore value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
}
