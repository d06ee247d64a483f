package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * FFI converter for [Nip55Handler]. Lifts/lowers the object as a Long handle, and
 * reads/writes that handle when the object appears inside a compound type.
 */
public final class FfiConverterTypeNip55Handler implements FfiConverter<Nip55Handler, Long> {
    public static final FfiConverterTypeNip55Handler INSTANCE = new FfiConverterTypeNip55Handler();

    private FfiConverterTypeNip55Handler() {}

    @Override
    public long allocationSize_I7RO_PI(Nip55Handler value) {
        java.util.Objects.requireNonNull(value, "value");
        // Handles are passed as Longs — fixed 8-byte footprint in a compound.
        return 8L;
    }

    @Override
    public Nip55Handler read(ByteBuffer buf) {
        java.util.Objects.requireNonNull(buf, "buf");
        // Inside a compound type the handle is serialised as 8 bytes on the byte buffer.
        return lift(buf.getLong());
    }

    @Override
    public void write(Nip55Handler value, ByteBuffer buf) {
        java.util.Objects.requireNonNull(value, "value");
        java.util.Objects.requireNonNull(buf, "buf");
        // Writes exactly the 8 bytes that allocationSize reports.
        buf.putLong(lower(value));
    }

    @Override
    public Nip55Handler lift(Long value) {
        // Unboxes the value, so a null Long throws NullPointerException here.
        return lift(value.longValue());
    }

    public Nip55Handler lift(long value) {
        // Each lift builds a new Nip55Handler around the raw handle through
        // UniffiWithHandle.INSTANCE.
        return new Nip55Handler(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public Long lower(Nip55Handler value) {
        java.util.Objects.requireNonNull(value, "value");
        // Lowers the result of uniffiCloneHandle, not a stored handle field, so each lower call
        // asks the object for a handle.
        return value.uniffiCloneHandle();
    }
}
