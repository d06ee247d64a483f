/*
 * Passes ApproverCallbacks across the FFI boundary as a single 64-bit handle rather than as a
 * serialized record. An ApproverCallbacksImpl already holds a handle and sends a clone of it. Any
 * other implementation is stored in a shared handle map, and its key is sent instead. read and
 * write move that same 8-byte value through a ByteBuffer.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeApproverCallbacks implements FfiConverter<ApproverCallbacks, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeApproverCallbacks INSTANCE = new FfiConverterTypeApproverCallbacks();
    /**
     * There is one map for the whole class, reached through getHandleMap$app. Every lower and lift
     * of a Java-side implementation goes through this same table.
     */
    private static final UniffiHandleMap<ApproverCallbacks> handleMap;

    private FfiConverterTypeApproverCallbacks() {
    }

    static {
        handleMap = new UniffiHandleMap<>();
    }

    @Override
    public ApproverCallbacks liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.super.liftFromRustBuffer(rbuf);
    }

    public final UniffiHandleMap<ApproverCallbacks> getHandleMap$app() {
        return handleMap;
    }

    // Handles with the low bit clear come from the Rust side; others are keys into the local handle map.
    public ApproverCallbacks lift(long value) {
        return (value & 1) == 0 ? new ApproverCallbacksImpl(UniffiWithHandle.INSTANCE, value) : getHandleMap$app().remove(value);
    }

    @Override
    public ApproverCallbacks lift(Long value) {
        return lift(value.longValue());
    }

    @Override
    public ApproverCallbacks read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ApproverCallbacks value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Long lower(ApproverCallbacks value) {
        return value instanceof ApproverCallbacksImpl ? (Long) ((ApproverCallbacksImpl) value).uniffiCloneHandle() : getHandleMap$app().insert(value);
    }

    @Override
    public long allocationSize_I7RO_PI(ApproverCallbacks value) {
        // A handle is always one long, so the size is fixed at 8 bytes whatever the object is.
        return 8L;
    }

    @Override
    public void write(ApproverCallbacks value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }
}
