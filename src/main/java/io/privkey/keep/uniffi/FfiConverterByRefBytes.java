/*
 * Passes a direct ByteBuffer to the native layer by pointer, without copying, as a ForeignBytes
 * value. Only lower() works. The size, lift, read and write operations each throw
 * IllegalStateException, so this converter applies only to top-level call arguments and never to
 * values packed into a RustBuffer.
 */
package io.privkey.keep.uniffi;

import com.sun.jna.Native;

import java.nio.ByteBuffer;

import unnamed.Logger;

public final class FfiConverterByRefBytes implements FfiConverter<ByteBuffer, ForeignBytes.ByValue> {
    public static final int $stable = 0;
    public static final FfiConverterByRefBytes INSTANCE = new FfiConverterByRefBytes();

    private FfiConverterByRefBytes() {
    }

    @Override
    public ByteBuffer liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(ByteBuffer value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    /**
     * There is no byte count for nested use because these bytes are never serialized into a
     * RustBuffer.
     */
    @Override
    public long allocationSize_I7RO_PI(ByteBuffer value) {
        throw new IllegalStateException("ByRef bytes have no RustBuffer allocation size: zero-copy &[u8] is only supported in argument position, not nested in records/options/etc.");
    }

    @Override
    public ForeignBytes.ByValue lower(ByteBuffer buf) {
        // A heap buffer has no fixed native address, so it is logged and rejected.
        if (!buf.isDirect()) {
            Logger.error("UniFFI zero-copy &[u8] requires a direct ByteBuffer. Use ByteBuffer.allocateDirect().");
            throw new IllegalArgumentException("UniFFI zero-copy &[u8] requires a direct ByteBuffer. Use ByteBuffer.allocateDirect().");
        }
        // Only the bytes between position and limit are passed, and the buffer's position is not
        // moved.
        int remaining = buf.remaining();
        ForeignBytes.ByValue byValue = new ForeignBytes.ByValue();
        byValue.len = remaining;
        // The pointer is offset by position. Example: a direct buffer with position 4 and limit 10
        // gives len 6 and a pointer 4 bytes past the buffer's start. An empty range gives len 0
        // with a null pointer.
        byValue.data = remaining != 0 ? Native.getDirectBufferPointer(buf).share(buf.position()) : null;
        return byValue;
    }

    /**
     * Bytes only go from Java to native, so there is nothing to lift back.
     */
    @Override
    public ByteBuffer lift(ForeignBytes.ByValue value) {
        throw new IllegalStateException("ByRef bytes cannot be lifted: zero-copy &[u8] only flows foreign->Rust");
    }

    @Override
    public ByteBuffer read(ByteBuffer buf) {
        throw new IllegalStateException("ByRef bytes cannot be read from a buffer: zero-copy &[u8] is only supported in argument position, not nested in records/options/etc.");
    }

    @Override
    public void write(ByteBuffer value, ByteBuffer buf) {
        throw new IllegalStateException("ByRef bytes cannot be written to a buffer: zero-copy &[u8] is only supported in argument position, not nested in records/options/etc.");
    }
}
