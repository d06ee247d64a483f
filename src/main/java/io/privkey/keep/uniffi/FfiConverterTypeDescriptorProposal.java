/*
 * Converts DescriptorProposal records to and from a byte buffer: the sessionId and network
 * strings, followed by a list of RecoveryTierConfig entries. Read, write and the size method
 * handle the fields in this same order, which is the only order read can decode. The tier list is
 * handed to FfiConverterSequenceTypeRecoveryTierConfig.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeDescriptorProposal implements FfiConverterRustBuffer<DescriptorProposal> {
    public static final int $stable = 0;
    public static final FfiConverterTypeDescriptorProposal INSTANCE = new FfiConverterTypeDescriptorProposal();

    private FfiConverterTypeDescriptorProposal() {
    }

    @Override
    public DescriptorProposal lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public DescriptorProposal liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public DescriptorProposal read(ByteBuffer buf) {
        // Arguments are evaluated left to right, so sessionId is read before network, and the
        // tiers list is read last.
        return new DescriptorProposal(FfiConverterString.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf), FfiConverterSequenceTypeRecoveryTierConfig.INSTANCE.read(buf));
    }

    @Override
    public void write(DescriptorProposal value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getSessionId(), buf);
        FfiConverterString.INSTANCE.write(value.getNetwork(), buf);
        FfiConverterSequenceTypeRecoveryTierConfig.INSTANCE.write(value.getTiers(), buf);
    }

    @Override
    public long allocationSize_I7RO_PI(DescriptorProposal value) {
        // The size adds up each field's own size, so each added tier grows the total by whatever
        // the sequence converter reports for it.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getSessionId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getNetwork()) + FfiConverterSequenceTypeRecoveryTierConfig.INSTANCE.allocationSize_I7RO_PI(value.getTiers());
    }

    @Override
    public RustBuffer.ByValue lower(DescriptorProposal value) {
        return FfiConverterRustBuffer.super.lower(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(DescriptorProposal descriptorProposal) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(descriptorProposal);
    }
}
