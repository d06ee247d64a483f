/*
 * Turns Nip55RequestType constants into a 4-byte int and back, through one shared instance. The
 * Nip55Request converter uses it for that record's first field. Wire numbers are the ordinal plus
 * one, so the constants' declaration order is part of the format.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeNip55RequestType implements FfiConverterRustBuffer<Nip55RequestType> {
    public static final FfiConverterTypeNip55RequestType INSTANCE = new FfiConverterTypeNip55RequestType();

    private FfiConverterTypeNip55RequestType() {
    }

    @Override
    public Nip55RequestType lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public Nip55RequestType liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Nip55RequestType read(ByteBuffer buf) {
        try {
            // A value of 1 yields the first constant. Zero, negative and too-large values fall
            // outside the array and reach the catch.
            return Nip55RequestType.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException ex) {
            IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", ex);
            // Returned only when the reporter does not stop the call.
            return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(Nip55RequestType value) {
        // Each constant takes exactly 4 bytes.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(Nip55RequestType value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Nip55RequestType value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(Nip55RequestType value, ByteBuffer buf) {
        // Mirrors read: the ordinal is shifted up by one.
        buf.putInt(value.ordinal() + 1);
    }
}
