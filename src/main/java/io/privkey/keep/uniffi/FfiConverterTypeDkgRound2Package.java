/*
 * Encodes a single DkgRound2Package as three consecutive fields: the sender index and the
 * recipient index as unsigned shorts, then the package bytes through FfiConverterByteArray. The
 * read and write methods must keep the same field order, since nothing in the buffer labels the
 * fields. The size method adds up the three field sizes so a buffer can be sized before writing.
 */
package io.privkey.keep.uniffi;

public final class FfiConverterTypeDkgRound2Package implements FfiConverterRustBuffer<DkgRound2Package> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDkgRound2Package INSTANCE = new FfiConverterTypeDkgRound2Package();

    private FfiConverterTypeDkgRound2Package() {
    }

    @Override
    public long allocationSize_I7RO_PI(DkgRound2Package value) {
        // Adds the two index sizes to the byte-array size, so the result is exactly what write
        // emits for this value.
        return (FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getSenderIndex_Mh2AYeg()) + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getRecipientIndex_Mh2AYeg())) + FfiConverterByteArray.INSTANCE.allocationSize_I7RO_PI(value.getPackageBytes());
    }

    @Override
    public DkgRound2Package lift(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.lift(rbuf);
    }

    @Override
    public DkgRound2Package liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    /**
     * The two indices are told apart only by position, so the first ushort read is always the
     * sender and the second the recipient.
     */
    @Override
    public DkgRound2Package read(java.nio.ByteBuffer buf) {
        // The trailing null is the Kotlin default-constructor marker.
        return new DkgRound2Package(
                FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
                FfiConverterUShort.INSTANCE.read_BwKQO78(buf),
                FfiConverterByteArray.INSTANCE.read(buf),
                null
        );
    }

    @Override
    public RustBuffer.ByValue lower(DkgRound2Package value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public void write(DkgRound2Package value, java.nio.ByteBuffer buf) {
        // Sender first, recipient second, bytes last: read decodes in this order, so changing it
        // here requires the same change there.
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getSenderIndex_Mh2AYeg(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getRecipientIndex_Mh2AYeg(), buf);
        FfiConverterByteArray.INSTANCE.write(value.getPackageBytes(), buf);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DkgRound2Package value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
