/*
 * Serializes RecoveryTierConfig as two UInts: the threshold, then the timelock months. read, write
 * and allocationSize_I7RO_PI handle the two fields in that order. Because both fields use the same
 * converter, a swap in one method would not fail; it would silently exchange the threshold and
 * timelock values.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

/**
 * Convert between JVM and C type [io.privkey.keep.uniffi.RecoveryTierConfig]
 */
public final class FfiConverterTypeRecoveryTierConfig implements FfiConverterRustBuffer<RecoveryTierConfig> {
    public static final FfiConverterTypeRecoveryTierConfig INSTANCE = new FfiConverterTypeRecoveryTierConfig();

    private FfiConverterTypeRecoveryTierConfig() {}

    @Override
    public RecoveryTierConfig read(ByteBuffer buf) {
        // The threshold is read first and the timelock months second, matching the order in write.
        return new RecoveryTierConfig(
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            FfiConverterUInt.INSTANCE.read_OGnWXxg(buf),
            null
        );
    }

    @Override
    public long allocationSize_I7RO_PI(RecoveryTierConfig value) {
        return FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getThreshold_pVg5ArA()) + FfiConverterUInt.INSTANCE.allocationSize_j8A87jM(value.getTimelockMonths_pVg5ArA());
    }

    @Override
    public void write(RecoveryTierConfig value, ByteBuffer buf) {
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getThreshold_pVg5ArA(), buf);
        FfiConverterUInt.INSTANCE.write_qim9Vi0(value.getTimelockMonths_pVg5ArA(), buf);
    }
}
