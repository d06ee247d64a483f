/*
 * Passes KeepStateCallback objects across the native boundary as 64-bit handles. A
 * KeepStateCallbackImpl hands over a clone of its own handle. Any other implementation is placed
 * in the shared handleMap, and the value from insert becomes the handle. lift splits on the
 * handle's low bit: a clear bit is wrapped in a new KeepStateCallbackImpl, and a set bit is taken
 * out of handleMap with remove.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeKeepStateCallback implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterTypeKeepStateCallback INSTANCE = new FfiConverterTypeKeepStateCallback();
    /**
     * Static, so one map is shared by every use of this converter; it holds callbacks inserted by
     * lower.
     */
    private static final UniffiHandleMap<KeepStateCallback> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeKeepStateCallback() {
    }

    public final UniffiHandleMap<KeepStateCallback> getHandleMap$app() {
        return handleMap;
    }

    public KeepStateCallback lift(long handle) {
        // Handles with the low bit set refer to callbacks kept in handleMap.
        boolean isNativeHandle = true;
        // For example, handle 6 has a low bit of 0 and is wrapped, while handle 7 has a low bit of
        // 1 and is looked up in handleMap.
        if ((1 & handle) != 0) {
            isNativeHandle = false;
        }
        if (isNativeHandle) {
            return new KeepStateCallbackImpl(UniffiWithHandle.INSTANCE, handle);
        }
        // Uses remove rather than a plain lookup, so the entry leaves handleMap when the handle is
        // lifted.
        return handleMap.remove(handle);
    }

    @Override
    public KeepStateCallback liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (KeepStateCallback) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    public Long lower(KeepStateCallback keepStateCallback) {
        // An Impl already wraps a native handle, so it skips the map and passes a cloned handle
        // instead.
        KeepStateCallbackImpl keepStateCallbackImpl = keepStateCallback instanceof KeepStateCallbackImpl ? (KeepStateCallbackImpl) keepStateCallback : null;
        if (keepStateCallbackImpl != null) {
            return Long.valueOf(keepStateCallbackImpl.uniffiCloneHandle());
        }
        // Any other implementation is registered in handleMap, and the key returned by insert is
        // what crosses the boundary.
        return Long.valueOf(handleMap.insert(keepStateCallback));
    }

    @Override
    public KeepStateCallback read(ByteBuffer byteBuffer) {
        return lift(byteBuffer.getLong());
    }

    public long allocationSize_I7RO_PI(KeepStateCallback keepStateCallback) {
        // Always 8 bytes, for the single long handle.
        return 8;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(KeepStateCallback keepStateCallback) {
        return FfiConverter.super.lowerIntoRustBuffer(keepStateCallback);
    }

    public void write(KeepStateCallback keepStateCallback, ByteBuffer byteBuffer) {
        byteBuffer.putLong(lower(keepStateCallback).longValue());
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((KeepStateCallback) value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((KeepStateCallback) value);
    }

    @Override
    public void write(Object value, ByteBuffer byteBuffer) {
        write((KeepStateCallback) value, byteBuffer);
    }

    @Override
    public Object lift(Object value) {
        // Accepts any boxed Number and takes its long value as the handle.
        return lift(((Number) value).longValue());
    }

    @Override
    public Object lower(Object value) {
        return lower((KeepStateCallback) value);
    }
}
