/*
 * Moves AuditStorage references across the FFI boundary as 64-bit handles. It covers both
 * AuditStorageImpl objects and other Java implementations of the interface. Other implementations
 * are parked in the static handleMap when lowered and removed again when lifted. AuditStorageImpl
 * objects travel by their own cloned handle.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAuditStorage implements FfiConverter<AuditStorage, Long> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAuditStorage INSTANCE = new FfiConverterTypeAuditStorage();
    /**
     * Shared by every use of INSTANCE and exposed through getHandleMap, so entries inserted by
     * lower stay reachable until a lift removes them.
     */
    private static final UniffiHandleMap<AuditStorage> handleMap = new UniffiHandleMap<>();

    private FfiConverterTypeAuditStorage() {
    }

    public final UniffiHandleMap<AuditStorage> getHandleMap() {
        return handleMap;
    }

    @Override
    public AuditStorage lift(final Long handle) {
        return lift(handle.longValue());
    }

    // Even handles belong to Rust-side objects, odd ones to Kotlin implementations kept in the handle map.
    public AuditStorage lift(final long handle) {
        if ((handle & 1) == 0) {
            return new AuditStorageImpl(UniffiWithHandle.INSTANCE, handle);
        } else {
            // Uses remove rather than a lookup, so the entry leaves the map on this lift. A handle
            // placed by lower is therefore taken from the map only once here.
            return handleMap.remove(handle);
        }
    }

    @Override
    public Long lower(final AuditStorage value) {
        if (value instanceof AuditStorageImpl) {
            return ((AuditStorageImpl) value).uniffiCloneHandle();
        } else {
            // Any implementation other than AuditStorageImpl is stored in the map, and the key
            // insert returns becomes the handle that is sent.
            return handleMap.insert(value);
        }
    }

    @Override
    public AuditStorage read(final ByteBuffer buf) {
        return this.lift(buf.getLong());
    }

    @Override
    public void write(final AuditStorage value,
            final ByteBuffer buf) {
        buf.putLong(this.lower(value).longValue());
    }

    @Override
    public long allocationSize(final AuditStorage value) {
        return 8;
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(final AuditStorage value) {
        return FfiConverter.super.lowerIntoRustBuffer(value);
    }

    @Override
    public AuditStorage liftFromRustBuffer(final RustBuffer.ByValue rbuf) {
        return FfiConverter.super.liftFromRustBuffer(rbuf);
    }
}
