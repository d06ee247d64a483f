/*
 * Passes PsbtParser objects across the boundary as a 64-bit handle instead of by value. Lifting
 * wraps a handle in a new PsbtParser, and lowering returns the handle produced by
 * uniffiCloneHandle. write puts that cloned handle into the buffer as a single long, and read
 * lifts whatever long it finds there.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypePsbtParser implements FfiConverter<PsbtParser, Long> {
    public static final FfiConverterTypePsbtParser INSTANCE = new FfiConverterTypePsbtParser();

    private FfiConverterTypePsbtParser() {}

    @Override
    public PsbtParser lift(Long value) {
        return lift(value.longValue());
    }

    public PsbtParser lift(long handle) {
        return new PsbtParser(UniffiWithHandle.INSTANCE, handle);
    }

    @Override
    public Long lower(PsbtParser value) {
        return value.uniffiCloneHandle();
    }

    @Override
    public PsbtParser read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    @Override
    public long allocationSize_I7RO_PI(PsbtParser value) {
        // This matches the single putLong in write.
        return 8L;
    }

    @Override
    public void write(PsbtParser value, ByteBuffer buf) {
        buf.putLong(lower(value));
    }
}
