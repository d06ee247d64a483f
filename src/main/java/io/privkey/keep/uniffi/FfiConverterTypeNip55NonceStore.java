package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * FFI converter for [Nip55NonceStore]. Lifts/lowers the object as a Long handle, and
 * reads/writes that handle when the object appears inside a compound type.
 */
public final class FfiConverterTypeNip55NonceStore implements FfiConverter<Nip55NonceStore, Long> {
    public static final FfiConverterTypeNip55NonceStore INSTANCE = new FfiConverterTypeNip55NonceStore();

    private FfiConverterTypeNip55NonceStore() {}

    @Override
    public long allocationSize_I7RO_PI(Nip55NonceStore value) {
        java.util.Objects.requireNonNull(value, "value");
        // Handles are passed as Longs — fixed 8-byte footprint in a compound.
        return 8L;
    }

    @Override
    public Nip55NonceStore read(ByteBuffer buf) {
        java.util.Objects.requireNonNull(buf, "buf");
        // Inside a compound type the handle is serialised as 8 bytes on the byte buffer.
        return lift(buf.getLong());
    }

    @Override
    public void write(Nip55NonceStore value, ByteBuffer buf) {
        java.util.Objects.requireNonNull(value, "value");
        java.util.Objects.requireNonNull(buf, "buf");
        // Writes exactly the 8 bytes that allocationSize reports.
        buf.putLong(lower(value));
    }

    @Override
    public Nip55NonceStore lift(Long value) {
        // Unboxes the value, so a null Long throws NullPointerException here.
        return lift(value.longValue());
    }

    public Nip55NonceStore lift(long value) {
        // Each lift builds a new Nip55NonceStore around the raw handle through
        // UniffiWithHandle.INSTANCE.
        return new Nip55NonceStore(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public Long lower(Nip55NonceStore value) {
        java.util.Objects.requireNonNull(value, "value");
        // Lowers the result of uniffiCloneHandle, not a stored handle field, so each lower call
        // asks the object for a handle.
        return value.uniffiCloneHandle();
    }
}
