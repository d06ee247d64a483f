/*
 * Converts AnnouncedXpubInfo to and from three consecutive fields: xpub and fingerprint through
 * FfiConverterString, then label through FfiConverterOptionalString. allocationSize, read and
 * write all visit the fields in this same order. Any change to that order in one of them would
 * make read assign bytes to the wrong field.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeAnnouncedXpubInfo implements FfiConverterRustBuffer<AnnouncedXpubInfo> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAnnouncedXpubInfo INSTANCE = new FfiConverterTypeAnnouncedXpubInfo();

    private FfiConverterTypeAnnouncedXpubInfo() {
    }

    @Override
    public AnnouncedXpubInfo lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public AnnouncedXpubInfo liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lower(AnnouncedXpubInfo announcedXpubInfo) {
        return FfiConverterRustBuffer.super.lower(announcedXpubInfo);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(AnnouncedXpubInfo announcedXpubInfo) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(announcedXpubInfo);
    }

    @Override
    public long allocationSize_I7RO_PI(AnnouncedXpubInfo value) {
        // The result is the sum of the three field estimates, so it inherits FfiConverterString's
        // upper bound rather than giving an exact size.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getXpub()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getFingerprint()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getLabel());
    }

    @Override
    public AnnouncedXpubInfo read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so the reads consume xpub,
        // fingerprint and label in the order write emitted them.
        return new AnnouncedXpubInfo(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterOptionalString.INSTANCE.read(buf));
    }

    @Override
    public void write(AnnouncedXpubInfo value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getXpub(), buf);
        FfiConverterString.INSTANCE.write(value.getFingerprint(), buf);
        // The write order here defines the layout that read expects.
        FfiConverterOptionalString.INSTANCE.write(value.getLabel(), buf);
    }
}
