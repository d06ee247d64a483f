/*
 * Serializes DkgConfig values into RustBuffer byte streams and back through a stateless singleton
 * reached as INSTANCE. Each field is handed to the converter for its type in one fixed order:
 * group name, threshold, participant count, our index, relay list, then roster. allocationSize,
 * read and write all walk that same order, so a field that is added or moved must change in all
 * three at once.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

import unnamed.UnsignedShort;

public final class FfiConverterTypeDkgConfig implements FfiConverterRustBuffer<DkgConfig> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDkgConfig INSTANCE = new FfiConverterTypeDkgConfig();

    private FfiConverterTypeDkgConfig() {
    }

    /**
     * Sums the encoded sizes of the six fields. The total is computed apart from the write itself,
     * so it must cover every part that write emits, one for one.
     */
    @Override
    public long allocationSize_I7RO_PI(DkgConfig value) {
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getGroupName())
                + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getThreshold_Mh2AYeg())
                + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getParticipants_Mh2AYeg())
                + FfiConverterUShort.INSTANCE.allocationSize_AGRhNks(value.getOurIndex_Mh2AYeg())
                + FfiConverterSequenceString.INSTANCE.allocationSize_I7RO_PI(value.getRelays())
                + FfiConverterSequenceTypeDkgParticipant.INSTANCE.allocationSize_I7RO_PI(value.getRoster());
    }

    /**
     * lift, liftFromRustBuffer, lower and lowerIntoRustBuffer only forward to the
     * FfiConverterRustBuffer defaults and add no behaviour of their own.
     */
    @Override
    public DkgConfig lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public DkgConfig liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public DkgConfig read(ByteBuffer buf) {
        // Java evaluates constructor arguments left to right, so the six reads consume the buffer
        // in the order write produced them. Reordering these arguments also reorders the reads.
        return new DkgConfig(FfiConverterString.INSTANCE.read(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterUShort.INSTANCE.read_BwKQO78(buf), FfiConverterSequenceString.INSTANCE.read(buf), FfiConverterSequenceTypeDkgParticipant.INSTANCE.read(buf), null);
    }

    @Override
    public void write(DkgConfig value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getGroupName(), buf);
        // Threshold, participants and our index are all UnsignedShort. Swapping two of these writes would
        // still decode without error, but each value would land in the other's field.
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getThreshold_Mh2AYeg(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getParticipants_Mh2AYeg(), buf);
        FfiConverterUShort.INSTANCE.write_vckuEUM(value.getOurIndex_Mh2AYeg(), buf);
        FfiConverterSequenceString.INSTANCE.write(value.getRelays(), buf);
        FfiConverterSequenceTypeDkgParticipant.INSTANCE.write(value.getRoster(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(DkgConfig value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DkgConfig value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
