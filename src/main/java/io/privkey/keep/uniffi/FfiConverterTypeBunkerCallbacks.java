/*
 * Passes BunkerCallbacks objects across the native boundary as 64-bit handles rather than as
 * serialized data. lower turns an object into a handle and lift turns a handle back into an
 * object. read and write carry that handle through a ByteBuffer as a single long, and the Object
 * overloads cast their argument and forward to the typed methods. Callbacks that are not
 * BunkerCallbacksImpl are placed in a static handle map that all calls share.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeBunkerCallbacks implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterTypeBunkerCallbacks INSTANCE = new FfiConverterTypeBunkerCallbacks();

    private static final UniffiHandleMap<BunkerCallbacks> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeBunkerCallbacks() {
    }

    public final UniffiHandleMap<BunkerCallbacks> getHandleMap$app() {
        return handleMap;
    }

    public Long lower(BunkerCallbacks value) {
        if (value instanceof BunkerCallbacksImpl) {
            // Rust-side objects hand over a clone of their own handle
            return ((BunkerCallbacksImpl) value).uniffiCloneHandle();
        } else {
            return handleMap.insert(value);
        }
    }

    public BunkerCallbacks lift(long value) {
        // An even handle wraps a Rust-side object; an odd one is a callback held in the handle map
        if (((1L & value) == 0L)) {
            return new BunkerCallbacksImpl(UniffiWithHandle.INSTANCE, value);
        } else {
            return handleMap.remove(value);
        }
    }

    @Override
    public BunkerCallbacks read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    /**
     * Always 8 bytes, the size of the long handle that write puts.
     */
    public long allocationSize_I7RO_PI(BunkerCallbacks value) {
        return 8L;
    }

    public void write(BunkerCallbacks value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((BunkerCallbacks) value);
    }

    @Override
    public Object lift(Object value) {
        // Accepts any Number and narrows it to a long before the low bit is tested.
        return lift(((Number) value).longValue());
    }

    @Override
    public Object lower(Object value) {
        return lower((BunkerCallbacks) value);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((BunkerCallbacks) value, buf);
    }
}
