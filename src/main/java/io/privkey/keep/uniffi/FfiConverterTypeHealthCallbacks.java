/*
 * Turns HealthCallbacks objects into 64-bit handles and back so they can cross the boundary. A
 * HealthCallbacksImpl already wraps a handle from the other side and is sent as a clone of that
 * handle. Any other implementation is kept in a static handle map and sent by the handle the map
 * hands out. lift uses the low bit of the handle to tell the two cases apart.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeHealthCallbacks implements FfiConverter<HealthCallbacks, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeHealthCallbacks INSTANCE = new FfiConverterTypeHealthCallbacks();
    private static final UniffiHandleMap<HealthCallbacks> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeHealthCallbacks() {
    }

    public final UniffiHandleMap<HealthCallbacks> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public long allocationSize_I7RO_PI(HealthCallbacks value) {
        // Fixed at eight bytes because write and read each move one long.
        return 8L;
    }

    // An even handle is wrapped in a new proxy; an odd one is taken back out of the local handle map.
    public HealthCallbacks lift(long n) {
        if ((1L & n) == 0L) {
            return new HealthCallbacksImpl(UniffiWithHandle.INSTANCE, n);
        }
        // The entry is removed here, so the local object leaves the map once it is lifted back.
        return handleMap.remove(n);
    }

    @Override
    public HealthCallbacks lift(Long value) {
        return lift(value.longValue());
    }

    @Override
    public HealthCallbacks liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    public HealthCallbacks read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(HealthCallbacks value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    @Override
    public Long lower(HealthCallbacks value) {
        // Each call for a local object adds a new map entry, and this includes the calls made from
        // write.
        if (value instanceof HealthCallbacksImpl) {
            return ((HealthCallbacksImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(HealthCallbacks value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
}
