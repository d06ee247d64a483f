/*
 * Moves BunkerHandler objects across the native boundary as 8-byte handles. lower returns a handle
 * cloned from the object, lift wraps a handle in a new BunkerHandler, and read and write carry
 * that handle as one long. Unlike the callbacks converter, there is no handle map, because every
 * handle is lifted straight into a BunkerHandler.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeBunkerHandler implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterTypeBunkerHandler INSTANCE = new FfiConverterTypeBunkerHandler();

    private FfiConverterTypeBunkerHandler() {
    }

    public Long lower(BunkerHandler value) {
        return value.uniffiCloneHandle();
    }

    public BunkerHandler lift(long value) {
        return new BunkerHandler(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public BunkerHandler read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public long allocationSize_I7RO_PI(BunkerHandler value) {
        return 8L;
    }

    public void write(BunkerHandler value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((BunkerHandler) value);
    }

    /**
     * The Object overloads cast or narrow their argument and forward it to the typed methods
     * above.
     */
    @Override
    public Object lift(Object value) {
        return lift(((Number) value).longValue());
    }

    @Override
    public Object lower(Object value) {
        return lower((BunkerHandler) value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((BunkerHandler) value, buf);
    }
}
