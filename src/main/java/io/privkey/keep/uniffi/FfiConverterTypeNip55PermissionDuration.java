/*
 * Converts Nip55PermissionDuration values to and from a single 4-byte int in a byte buffer,
 * through one shared instance. write stores the constant's ordinal plus one and read subtracts one
 * to index values(), so the order of the enum's constants fixes the numbers on the wire. lift,
 * lower and their RustBuffer forms defer to FfiConverterRustBuffer's default methods.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeNip55PermissionDuration implements FfiConverterRustBuffer<Nip55PermissionDuration> {
    public static final FfiConverterTypeNip55PermissionDuration INSTANCE = new FfiConverterTypeNip55PermissionDuration();

    private FfiConverterTypeNip55PermissionDuration() {
    }

    @Override
    public Nip55PermissionDuration lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public Nip55PermissionDuration liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Nip55PermissionDuration read(ByteBuffer buf) {
        try {
            // A stored 1 becomes index 0, the first constant. A stored 0, a negative value or
            // anything above the constant count gives an array index out of range, which the catch
            // below handles.
            return Nip55PermissionDuration.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException ex) {
            // The bad value is reported through IllegalStateReporter; null is returned only if
            // that call comes back.
            IllegalStateReporter.failWithCause("invalid enum value, something is very wrong!!", ex);
            return null;
        }
    }

    @Override
    public long allocationSize_I7RO_PI(Nip55PermissionDuration value) {
        // This is always the 4 bytes of the int that write puts, whichever constant is passed.
        return 4L;
    }

    @Override
    public RustBuffer.ByValue lower(Nip55PermissionDuration value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Nip55PermissionDuration value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(Nip55PermissionDuration value, ByteBuffer buf) {
        // The plus one makes wire numbers start at 1, matching the minus one in read.
        buf.putInt(value.ordinal() + 1);
    }
}
