package io.privkey.keep.uniffi;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A buffer owned by the native side: capacity, used length and a pointer to the bytes. The bytes
 * are read and written in big-endian order.
 */
@Structure.FieldOrder({"capacity", "len", "data"})
public class RustBuffer extends Structure {
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    public long capacity;
    public long len;
    public Pointer data;

    // Copies the three fields, so this struct then describes the same native bytes as other.
    public final void setValue$app(RustBuffer other) {
        this.capacity = other.capacity;
        this.len = other.len;
        this.data = other.data;
    }

    // A view of the used bytes, len long. A buffer with no data pointer is empty.
    public final ByteBuffer asByteBuffer() {
        if (this.data == null) {
            return ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN);
        }
        return this.data.getByteBuffer(0L, this.len).order(ByteOrder.BIG_ENDIAN);
    }

    public static class ByValue extends RustBuffer implements Structure.ByValue {
        public static final int $stable = 8;
    }

    public static class ByReference extends RustBuffer implements Structure.ByReference {
        public static final int $stable = 8;
    }

    public static final class Companion {
        private Companion() {
        }

        // The native side allocates, so the buffer can later be handed over and freed there.
        public final RustBuffer.ByValue alloc_VKZWuLQ$app(long size) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue buffer = UniffiLib.INSTANCE.ffi_keep_mobile_rustbuffer_alloc(size, status);
            Keep_mobileKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
            if (buffer.data == null) {
                throw new RuntimeException("RustBuffer.alloc() returned null data pointer (size=" + size + ")");
            }
            return buffer;
        }

        public final void free$app(RustBuffer.ByValue buffer) {
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.INSTANCE.ffi_keep_mobile_rustbuffer_free(buffer, status);
            Keep_mobileKt.uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
        }
    }
}
