/*
 * Serializes a Nip55StoredPermission as the decision string followed by four long-valued fields:
 * an optional getExpiresAt, the required getCreatedAt and getCreatedAtElapsed, and an optional
 * getDurationMs. read, write and allocationSize_I7RO_PI all follow this one order because the
 * buffer holds only values. Reordering the fields in any one of them makes the reader take the
 * wrong field. lift and lower use FfiConverterRustBuffer's defaults.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeNip55StoredPermission implements FfiConverterRustBuffer<Nip55StoredPermission> {
    public static final FfiConverterTypeNip55StoredPermission INSTANCE = new FfiConverterTypeNip55StoredPermission();

    private FfiConverterTypeNip55StoredPermission() {
    }

    @Override
    public Nip55StoredPermission lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public Nip55StoredPermission liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public Nip55StoredPermission read(ByteBuffer buf) {
        // Reads follow write's order. The two required longs are adjacent and of the same type, so
        // swapping them here would not fail; it would silently exchange createdAt and
        // createdAtElapsed.
        return new Nip55StoredPermission(FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf), FfiConverterOptionalLong.INSTANCE.read(buf));
    }

    @Override
    public long allocationSize_I7RO_PI(Nip55StoredPermission value) {
        // Required longs are sized with FfiConverterLong's allocationSize_I7RO_PI_2, while the
        // optional ones go through FfiConverterOptionalLong.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDecision()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getExpiresAt()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getCreatedAt()) + FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getCreatedAtElapsed()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getDurationMs());
    }

    @Override
    public RustBuffer.ByValue lower(Nip55StoredPermission value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Nip55StoredPermission value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public void write(Nip55StoredPermission value, ByteBuffer buf) {
        // This write order is the layout that read expects: decision, expiresAt, createdAt,
        // createdAtElapsed, durationMs.
        FfiConverterString.INSTANCE.write(value.getDecision(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getExpiresAt(), buf);
        FfiConverterLong.INSTANCE.write(value.getCreatedAt(), buf);
        FfiConverterLong.INSTANCE.write(value.getCreatedAtElapsed(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getDurationMs(), buf);
    }
}
