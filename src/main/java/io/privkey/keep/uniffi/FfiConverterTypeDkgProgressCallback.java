/*
 * Passes DkgProgressCallback objects across the boundary as 64-bit handles. An object that already
 * wraps a foreign handle is sent as a cloned handle. A local implementation is stored in a static
 * handle map shared by every use of this converter and is sent by its map handle. lift reverses
 * this by checking the handle's parity.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDkgProgressCallback implements FfiConverter<DkgProgressCallback, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDkgProgressCallback INSTANCE = new FfiConverterTypeDkgProgressCallback();
    /**
     * Shared by all callers and by any code that obtains it through getHandleMap$app. lower adds
     * entries to it and lift takes them out.
     */
    private static final UniffiHandleMap<DkgProgressCallback> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeDkgProgressCallback() {
    }

    public final UniffiHandleMap<DkgProgressCallback> getHandleMap$app() {
        return handleMap;
    }

    @Override
    public long allocationSize_I7RO_PI(DkgProgressCallback value) {
        // Always eight bytes, the size of the long that write stores.
        return 8L;
    }

    // An even handle is wrapped in a new proxy; an odd one is taken back out of the local handle map.
    public DkgProgressCallback lift(long n) {
        if ((1L & n) == 0L) {
            return new DkgProgressCallbackImpl(UniffiWithHandle.INSTANCE, n);
        }
        // The entry is taken out of the map, so a handle issued by lower is consumed by this lift.
        return handleMap.remove(n);
    }

    @Override
    public DkgProgressCallback lift(Long value) {
        return lift(value.longValue());
    }

    @Override
    public DkgProgressCallback liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverter.super.liftFromRustBuffer(value);
    }

    @Override
    public DkgProgressCallback read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public void write(DkgProgressCallback value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    @Override
    public Long lower(DkgProgressCallback value) {
        // A proxy already holds a foreign handle, so it is cloned rather than registered again.
        // Anything else is inserted into the map once per call, and write also calls this method.
        if (value instanceof DkgProgressCallbackImpl) {
            return ((DkgProgressCallbackImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DkgProgressCallback value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
}
