/*
 * Passes DescriptorCallbacks across the Rust boundary as a single 64-bit handle rather than as a
 * serialized record. Lower turns a Rust-backed DescriptorCallbacksImpl into a cloned handle, and
 * it registers any other implementation in the shared handleMap. Lift reverses this, choosing the
 * path by the handle's low bit. The Object overloads cast and forward to the typed ones, so
 * passing any other type ends in a ClassCastException.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDescriptorCallbacks implements FfiConverter {
    public static final int $stable = 0;
    public static final FfiConverterTypeDescriptorCallbacks INSTANCE = new FfiConverterTypeDescriptorCallbacks();
    /**
     * This map is shared by every use of INSTANCE: lower inserts Java-side callbacks into it, and
     * lift passes handles to its remove method.
     */
    private static final UniffiHandleMap<DescriptorCallbacks> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeDescriptorCallbacks() {
    }

    @Override
    public long allocationSize_I7RO_PI(Object value) {
        return allocationSize_I7RO_PI((DescriptorCallbacks) value);
    }

    public final UniffiHandleMap<DescriptorCallbacks> getHandleMap$app() {
        return handleMap;
    }

    // Handles with the low bit clear wrap a Rust-side object; the others are callbacks kept in handleMap.
    public DescriptorCallbacks lift(long value) {
        if ((1L & value) == 0L) {
            // For example, 6 (binary 110) has its low bit clear and is wrapped here, while 7 goes
            // to handleMap.remove.
            return new DescriptorCallbacksImpl(UniffiWithHandle.INSTANCE, value);
        }
        return handleMap.remove(value);
    }

    @Override
    public DescriptorCallbacks liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return (DescriptorCallbacks) FfiConverter.super.liftFromRustBuffer(rbuf);
    }

    public Long lower(DescriptorCallbacks value) {
        if (value instanceof DescriptorCallbacksImpl) {
            // An object on the Rust side is handed back as a cloned handle instead of being put
            // into handleMap.
            return ((DescriptorCallbacksImpl) value).uniffiCloneHandle();
        }
        return handleMap.insert(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
        return lowerIntoRustBuffer((DescriptorCallbacks) value);
    }

    @Override
    public DescriptorCallbacks read(ByteBuffer buf) {
        return lift(buf.getLong());
    }

    public void write(DescriptorCallbacks value, ByteBuffer buf) {
        buf.putLong(lower(value).longValue());
    }

    public long allocationSize_I7RO_PI(DescriptorCallbacks value) {
        // A handle is always one long, which is eight bytes.
        return 8L;
    }

    public RustBuffer.ByValue lowerIntoRustBuffer(DescriptorCallbacks descriptorCallbacks) {
        return FfiConverter.super.lowerIntoRustBuffer(descriptorCallbacks);
    }

    @Override
    public void write(Object value, ByteBuffer buf) {
        write((DescriptorCallbacks) value, buf);
    }

    @Override
    public Object lift(Object value) {
        // Any Number is accepted here and narrowed to its long value before the low-bit check.
        return lift(((Number) value).longValue());
    }

    @Override
    public Object lower(Object value) {
        return lower((DescriptorCallbacks) value);
    }
}
