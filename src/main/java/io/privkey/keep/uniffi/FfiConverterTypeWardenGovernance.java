/*
 * Encodes and decodes a governance record as a string, then an unsigned 64-bit value, then a
 * boolean, chaining the shared per-type converters. Size, read and write must keep this same field
 * order, since the written bytes hold only the field values one after another.
 */
package io.privkey.keep.uniffi;

import java.nio.ByteBuffer;

public final class FfiConverterTypeWardenGovernance implements FfiConverterRustBuffer<WardenGovernance> {
    public static final int $stable = 0;

    /**
     * A private constructor keeps the singleton pattern in place.
     */
    private FfiConverterTypeWardenGovernance() {
    }

    /**
     * A singleton instance of the converter keeps the instance count at one, effectively making this a static class.
     */
    public static final FfiConverterTypeWardenGovernance INSTANCE = new FfiConverterTypeWardenGovernance();
    @Override
    public long allocationSize_I7RO_PI(WardenGovernance value) {
        // The size is the string's encoded size, plus 8 bytes for the unsigned 64-bit value, plus
        // whatever the boolean converter reports.
        return FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getDeviceId()) +
            FfiConverterULong.INSTANCE.allocationSize_PUiSbYQ(value.getEpoch_s_VKNKU()) +
            FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI(value.getRestored());
    }

    @Override
    public WardenGovernance read(ByteBuffer buffer) {
        // Argument order drives read order; the final null goes to the constructor and is not read
        // from the buffer.
        return new WardenGovernance(
            FfiConverterString.INSTANCE.read(buffer),
            FfiConverterULong.INSTANCE.read_I7RO_PI(buffer),
            FfiConverterBoolean.INSTANCE.read(buffer),
            null
        );
    }

    @Override
    public void write(WardenGovernance value, ByteBuffer buffer) {
        FfiConverterString.INSTANCE.write(value.getDeviceId(), buffer);
        FfiConverterULong.INSTANCE.write_4PLdz1A(value.getEpoch_s_VKNKU(), buffer);
        FfiConverterBoolean.INSTANCE.write(value.getRestored(), buffer);
    }
}
