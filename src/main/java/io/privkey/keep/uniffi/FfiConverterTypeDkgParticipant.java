/*
 * Converts a DkgParticipant, an index paired with a public key string, to and from a RustBuffer
 * byte stream through the singleton INSTANCE. The encoding is the UnsignedShort index followed by
 * the string, and the size, read and write methods all follow that order.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDkgParticipant implements FfiConverterRustBuffer<DkgParticipant> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDkgParticipant INSTANCE = new FfiConverterTypeDkgParticipant();

    private FfiConverterTypeDkgParticipant() {
    }

    @Override
    public long allocationSize_I7RO_PI(DkgParticipant value) {
        // The size is the encoded size of the index plus that of the pubkey string, which are the
        // same two parts that write emits.
        return FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getIndex_Mh2AYeg()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getPubkey());
    }

    @Override
    public DkgParticipant lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public DkgParticipant liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public DkgParticipant read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so the index is read before the pubkey, mirroring
        // write.
        return new DkgParticipant(FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterString.INSTANCE.read(buf), null);
    }

    @Override
    public void write(DkgParticipant value, ByteBuffer buf) {
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getIndex_Mh2AYeg(), buf);
        FfiConverterString.INSTANCE.write(value.getPubkey(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(DkgParticipant value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DkgParticipant value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
