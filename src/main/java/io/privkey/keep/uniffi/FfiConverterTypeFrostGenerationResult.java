/*
 * Converts a FrostGenerationResult, which is a group public key string plus a list of generated
 * share infos, to and from a RustBuffer byte stream through the singleton INSTANCE. The key comes
 * first and the list second in the size, read and write methods alike. The list is handled as a
 * whole by the sequence converter for GeneratedShareInfo.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeFrostGenerationResult implements FfiConverterRustBuffer<FrostGenerationResult> {
    public static final int $stable = 0;
    public static final FfiConverterTypeFrostGenerationResult INSTANCE = new FfiConverterTypeFrostGenerationResult();

    private FfiConverterTypeFrostGenerationResult() {
    }

    @Override
    public long allocationSize_I7RO_PI(FrostGenerationResult value) {
        // The sequence converter sizes the whole list, so this method does not need to know how
        // many shares there are.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getGroupPubkey()) + FfiConverterSequenceTypeGeneratedShareInfo.INSTANCE.allocationSize_I7RO_PI(value.getShares());
    }

    @Override
    public FrostGenerationResult lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public FrostGenerationResult liftFromRustBuffer(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public FrostGenerationResult read(ByteBuffer buf) {
        // Left-to-right argument evaluation reads the key before the shares, which is the order
        // write stored them in.
        return new FrostGenerationResult(FfiConverterString.INSTANCE.read(buf), FfiConverterSequenceTypeGeneratedShareInfo.INSTANCE.read(buf));
    }

    @Override
    public void write(FrostGenerationResult value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getGroupPubkey(), buf);
        // The shares are written after the key, and read expects them in that position.
        FfiConverterSequenceTypeGeneratedShareInfo.INSTANCE.write(value.getShares(), buf);
    }

    @Override
    public RustBuffer.ByValue lower(FrostGenerationResult value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(FrostGenerationResult value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }
}
