/*
 * Passes an ApproverHandler across the FFI boundary as a 64-bit handle. Every value lifted here is
 * wrapped in a new ApproverHandler that holds the handle, and lowering sends a clone of the
 * object's handle. There is no local handle map here, unlike the converter for ApproverCallbacks.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeApproverHandler implements FfiConverter<ApproverHandler, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeApproverHandler INSTANCE = new FfiConverterTypeApproverHandler();

    private FfiConverterTypeApproverHandler() {
    }

    @Override
    public ApproverHandler liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverter.super.liftFromRustBuffer(rbuf);
    }

    public ApproverHandler lift(long value) {
        return new ApproverHandler(UniffiWithHandle.INSTANCE, value);
    }

    @Override
    public ApproverHandler lift(Long value) {
        return lift(value.longValue());
    }

    @Override
    public ApproverHandler read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ApproverHandler value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Long lower(ApproverHandler value) {
        return (Long) value.uniffiCloneHandle();
    }

    @Override
    public long allocationSize_I7RO_PI(ApproverHandler value) {
        // The size is a fixed 8 bytes, the size of the single long that write puts into the
        // buffer.
        return 8L;
    }

    @Override
    public void write(ApproverHandler value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }
}
