/*
 * Carries SignPolicySelectionStorage objects across the boundary as 64-bit handles. An object
 * backed by SignPolicySelectionStorageImpl hands over a cloned handle of its own. Any other
 * implementation is placed in a shared static handle map and stands for the handle that insert
 * returns. lift splits the two cases by the handle's low bit, and read and write carry the handle
 * as eight bytes.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeSignPolicySelectionStorage implements FfiConverter<SignPolicySelectionStorage, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeSignPolicySelectionStorage INSTANCE = new FfiConverterTypeSignPolicySelectionStorage();
    /**
     * Static, so every use of INSTANCE shares it. It holds the implementations that have no native
     * handle of their own until lift takes them back out.
     */
    private static final UniffiHandleMap<SignPolicySelectionStorage> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeSignPolicySelectionStorage() {}

    public final UniffiHandleMap<SignPolicySelectionStorage> getHandleMap$app() {
        return FfiConverterTypeSignPolicySelectionStorage.handleMap;
    }

    /**
     * Each call on an Impl clones its handle, so the value sent is a separate handle rather than
     * the object's own. Every other object is inserted into the map again on each call.
     */
    @Override
    public Long lower(SignPolicySelectionStorage value) {
        if (value instanceof SignPolicySelectionStorageImpl) {
            return ((SignPolicySelectionStorageImpl) value).uniffiCloneHandle();
        }
        return getHandleMap$app().insert(value);
    }

    @Override
    public SignPolicySelectionStorage liftFromRustBuffer(RustBuffer.ByValue byValue) {
        return FfiConverter.super.liftFromRustBuffer(byValue);
    }

    @Override
    public SignPolicySelectionStorage read(ByteBuffer buf) {
        return this.lift(buf.getLong());
    }

    @Override
    public SignPolicySelectionStorage lift(Long value) {
        return lift(value.longValue());
    }

    /**
     * For example, handle 8 has a clear low bit and becomes a new Impl wrapper. Handle 9 has the
     * bit set and is looked up through the map's remove, which takes its entry out.
     */
    public SignPolicySelectionStorage lift(long value) {
        // A clear low bit marks a Rust-side object; otherwise the handle belongs to the local handle map.
        if ((1L & value) == 0) {
            return new SignPolicySelectionStorageImpl(UniffiWithHandle.INSTANCE, value);
        }
        return this.getHandleMap$app().remove(value);
    }

    @Override
    public void write(SignPolicySelectionStorage value, ByteBuffer buf) {
        buf.putLong((long)this.lower(value));
    }

    /**
     * Eight bytes, the size of the long handle that write puts.
     */
    @Override
    public long allocationSize_I7RO_PI(SignPolicySelectionStorage value) {
        return (long)8;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(SignPolicySelectionStorage value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }
}
