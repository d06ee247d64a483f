/*
 * Passes KeepMobile objects across the native boundary as a 64-bit handle, not by value. lower
 * gets a handle from the object's uniffiCloneHandle, and write puts that handle into the buffer as
 * one long. read takes a long back and lift wraps it in a new KeepMobile. The Object overloads
 * cast and forward to the typed methods, for callers that only see the untyped FfiConverter
 * interface.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeKeepMobile implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterTypeKeepMobile INSTANCE = new FfiConverterTypeKeepMobile();

    private FfiConverterTypeKeepMobile() {
    }

    public KeepMobile lift(long handle) {
        return new KeepMobile(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public KeepMobile liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return (KeepMobile) FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public KeepMobile read(ByteBuffer byteBuffer) {
        return lift(byteBuffer.getLong());
    }

    public long allocationSize_I7RO_PI(KeepMobile keepMobile) {
        // Always 8 bytes, since write emits only the single long handle.
        return 8;
    }

    public Long lower(KeepMobile keepMobile) {
        // Every lowering, including each write, calls uniffiCloneHandle once.
        return keepMobile.uniffiCloneHandle();
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(KeepMobile keepMobile) {
        return FfiConverter.super.lowerIntoRustBuffer(keepMobile);
    }

    public void write(KeepMobile keepMobile, ByteBuffer byteBuffer) {
        byteBuffer.putLong(lower(keepMobile).longValue());
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((KeepMobile) value);
    }

    @Override
    public Object lift(Object value) {
        // Accepts any boxed Number and takes its long value, so a handle boxed as Integer or Long
        // both work.
        return lift(((Number) value).longValue());
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((KeepMobile) value);
    }

    @Override
    public Object lower(Object value) {
        return lower((KeepMobile) value);
    }

    @Override
    public void write(Object value, ByteBuffer byteBuffer) {
        write((KeepMobile) value, byteBuffer);
    }
}
