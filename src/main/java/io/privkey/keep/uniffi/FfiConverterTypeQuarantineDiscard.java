/*
 * Encodes QuarantineDiscard as a 4-byte integer tag followed by the variant's payload. Tag 1 is
 * Discarded and carries one Boolean from getClearedActivePointer. Tags 2, 3 and 4 are Readable,
 * Unverified and NotSetAside, which have no payload and are read back as their shared INSTANCE
 * objects. read, write and allocationSize_I7RO_PI must keep the same tag numbers and payload
 * layout.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.IllegalStateReporter;

public final class FfiConverterTypeQuarantineDiscard implements FfiConverterRustBuffer<QuarantineDiscard> {
    public static final FfiConverterTypeQuarantineDiscard INSTANCE = new FfiConverterTypeQuarantineDiscard();

    private FfiConverterTypeQuarantineDiscard() {}

    @Override
    public QuarantineDiscard read(ByteBuffer buf) {
        // The tag is read first, which leaves buf at the Discarded flag when the tag is 1.
        return switch (buf.getInt()) {
            case 1 -> new QuarantineDiscard.Discarded(
                FfiConverterBoolean.INSTANCE.read(buf)
            );
            case 2 -> QuarantineDiscard.Readable.INSTANCE;
            case 3 -> QuarantineDiscard.Unverified.INSTANCE;
            case 4 -> QuarantineDiscard.NotSetAside.INSTANCE;
            // Any other tag is reported and the method yields null, leaving any bytes that follow
            // unread.
            default -> {
                IllegalStateReporter.report("invalid enum value, something is very wrong!!");
                yield null;
            }
        };
    }

    @Override
    public long allocationSize_I7RO_PI(QuarantineDiscard value) {
        // 4 bytes for the variant tag, plus the variant's payload
        return switch (value) {
            // A Discarded value needs the Boolean converter's size plus 4 for the tag, while each
            // variant without a payload needs only the 4-byte tag.
            case QuarantineDiscard.Discarded x -> FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(x.getClearedActivePointer()) + 4L;
            case QuarantineDiscard.Readable x -> 4L;
            case QuarantineDiscard.Unverified x -> 4L;
            case QuarantineDiscard.NotSetAside x -> 4L;
            default -> {
                IllegalStateReporter.noWhenBranchMatched();
                yield 0L;
            }
        };
    }

    @Override
    public void write(QuarantineDiscard value, ByteBuffer buf) {
        switch (value) {
            case QuarantineDiscard.Discarded x -> {
                buf.putInt(1);
                FfiConverterBoolean.INSTANCE.write(x.getClearedActivePointer(), buf);
            }
            case QuarantineDiscard.Readable x -> buf.putInt(2);
            case QuarantineDiscard.Unverified x -> buf.putInt(3);
            case QuarantineDiscard.NotSetAside x -> buf.putInt(4);
            // When no branch matches, no tag is written here.
            default -> IllegalStateReporter.noWhenBranchMatched();
        };
    }
}
