/*
 * Passes callback objects across the boundary as 8-byte long handles instead of serialized
 * contents. lower stores the object in this converter's own UniffiHandleMap and returns the
 * handle. lift and read look the handle back up, and drop$app removes the entry. Subclasses fix
 * the concrete CallbackInterface type.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public abstract class FfiConverterCallbackInterface<CallbackInterface> implements FfiConverter {
    public static final int $stable = 8;

    private final UniffiHandleMap<CallbackInterface> handleMap = new UniffiHandleMap<>();

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        // Always 8 whatever the object is, since only the long handle is ever written.
        return 8L;
    }

    public final void drop$app(long handle) {
        // Releases the map entry, so lifting this handle afterwards no longer finds the object.
        this.handleMap.remove(handle);
    }

    public final UniffiHandleMap<CallbackInterface> getHandleMap$app() {
        return this.handleMap;
    }

    @Override
    public Object lift(Object value) {
        // Generic entry point that unboxes any Number to a long handle and delegates to
        // lift(long).
        return lift(((Number) value).longValue());
    }

    @Override
    public CallbackInterface liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (CallbackInterface) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    public CallbackInterface lift(long handle) {
        return this.handleMap.get(handle);
    }

    public Long lower(Object value) {
        // Each call inserts into the handle map, and the entry stays there until drop$app receives
        // the returned handle.
        return Long.valueOf(this.handleMap.insert((CallbackInterface) value));
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return FfiConverter.super.lowerIntoRustBuffer((CallbackInterface) value);
    }

    @Override
    public CallbackInterface read(ByteBuffer byteBuffer) {
        return lift(byteBuffer.getLong());
    }

    @Override
    public void write(Object value, ByteBuffer byteBuffer) {
        // Writing goes through lower, so serializing a callback also registers it in the handle
        // map.
        byteBuffer.putLong(lower((CallbackInterface) value).longValue());
    }
}
