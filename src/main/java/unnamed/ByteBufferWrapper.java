package unnamed;

import java.nio.ByteBuffer;

/**
 * Implements PlaneProxy over a ByteBuffer and a row stride, and behaves by a kind byte fixed at
 * construction. The two-argument constructor sets kind 1, and the no-argument constructor sets
 * kind 0 with a null buffer and a zero stride.
 */
public final class ByteBufferWrapper implements PlaneProxy {

    public final byte kind;

    public ByteBuffer buffer;

    public int rowStride;

    public ByteBufferWrapper(int i, ByteBuffer byteBuffer) {
        this.kind = 1;
        this.buffer = byteBuffer;
        this.rowStride = i;
    }

    @Override
    public final Object unwrap(Class cls) {
        byte b2 = this.kind;
        return null;
    }

    @Override
    public final int getRowStride() {
        switch (this.kind) {
            case 0:
                return this.rowStride;
            default:
                return this.rowStride;
        }
    }

    @Override
    public final int getPixelStride() {
        switch (this.kind) {
            case 0:
                return 1;
            default:
                return 2;
        }
    }

    @Override
    public final ByteBuffer getBytes() {
        switch (this.kind) {
            case 0:
                return this.buffer;
            default:
                return this.buffer;
        }
    }

    public ByteBufferWrapper() {
        this.kind = 0;
    }
}
